/*
 * RecyclerView adapter for aspect-ratio rows: each row is inflated from a layout, gets the shared
 * selection callback once when its holder is created, and shows its ratio's label in white when
 * selected and gray otherwise.
 */
package app.crop;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvero.texta.R;
import app.imagepicker.ItemAdapter;

public class ArItemAdapter extends ItemAdapter<ArItemSelectCallback, ArItemState, ArItemViewHolder> {

    public ArItemAdapter(ArItemSelectCallback callback) {
        super(callback);
    }

    @Override
    public ArItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ArItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.ar_item, parent, false));
    }

    @Override
    public void bindExtra(ArItemViewHolder holder, ArItemSelectCallback extra) {
        holder.callback = extra;
    }

    @Override
    public void bindItem(ArItemViewHolder holder, ArItemState item) {
        // The holder keeps the item so that a later tap reports whichever item was bound last.
        holder.item = item;
        holder.nameView.setText(holder.item.aspectRatio.label);
        holder.nameView.setTextColor(holder.item.selected ? Color.WHITE : Color.GRAY);
    }
}
