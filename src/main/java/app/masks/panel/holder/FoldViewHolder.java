/*
 * Holder for a fold row. bindItem keeps the FoldGroup, and a click on the fold button reports that
 * group and the row's adapter position to the listener.
 */
package app.masks.panel.holder;

import android.view.View;

import com.norvero.texta.R;
import app.masks.panel.model.FoldGroup;
import app.masks.panel.model.PanelItem;

public class FoldViewHolder extends BaseItemViewHolder {

    public FoldGroup foldItem;

    public FoldViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.foldBtn).setOnClickListener(new FoldClickListener(this));
    }

    public void onFoldClick(View view) {
        listener.onItemAction(foldItem, getAdapterPosition());
    }

    @Override
    public void bindItem(PanelItem item) {
        foldItem = (FoldGroup) item;
    }
}
