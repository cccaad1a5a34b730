/*
 * Adapts the list of panel items for a RecyclerView on top of ItemAdapter, whose items list it
 * reads. Each item's ItemType ordinal serves as its view type. Mask and expand items get the mask
 * layout, and fold items get the fold layout. The extra given to bindExtra becomes each holder's
 * action callback.
 */
package app.masks.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.imagepicker.ItemAdapter;
import app.masks.panel.holder.BaseItemViewHolder;
import app.masks.panel.holder.FoldViewHolder;
import app.masks.panel.holder.MaskViewHolder;
import app.masks.panel.model.PanelItem;

public class MasksPanelAdapter extends ItemAdapter {

    public MasksPanelAdapter(ItemActionCallback listener) {
        super(listener);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
        ((BaseItemViewHolder) holder).listener = (ItemActionCallback) extra;
    }

    @Override
    public int getItemViewType(int position) {
        return ((PanelItem) items.get(position)).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View types are ItemType ordinals; EXPAND and MASK share the mask layout
        switch (viewType) {
            case 0:
            case 1:
                return new MaskViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mask_item, parent, false));

            case 2:
                return new FoldViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fold_item, parent, false));
        }
        // Reached only for a view type outside the three ItemType ordinals, and then yields null.
        return null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        ((BaseItemViewHolder) holder).bindItem((PanelItem) item);
    }
}
