/*
 * Base holder for panel rows. The adapter sets listener through bindExtra, and subclasses override
 * the empty bindItem to show their item.
 */
package app.masks.panel.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.masks.panel.ItemActionCallback;
import app.masks.panel.model.PanelItem;

public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public ItemActionCallback listener;

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(PanelItem item) {}
}
