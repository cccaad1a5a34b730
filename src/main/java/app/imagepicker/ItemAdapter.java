/*
 * Generic RecyclerView adapter holding a list of items of type M and one shared extra of type L.
 * Subclasses create and bind the holders: the extra is bound once when a holder is created, and
 * the item at the holder's position is bound on every bind.
 */
package app.imagepicker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ItemAdapter<L, M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public L extra;

    public final List<M> items;

    public ItemAdapter(L extra) {
        this.extra = extra;
        items = new ArrayList<>();
    }

    /**
     * The range start is computed after addAll: adding 3 items to a list of 5 gives a size of 8,
     * so start is 5 and count is 3.
     */
    public void addItems(Collection<M> newItems) {
        items.addAll(newItems);
        int count = newItems.size();
        int start = items.size() - count;
        // Notifies only the new range, so only the new rows are bound.
        notifyItemRangeChanged(start, count, null);
    }

    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindExtra(VH holder, L extra);

    public abstract void bindItem(VH holder, M item);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = createItemViewHolder(parent, viewType);
        bindExtra(holder, extra);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, items.get(position));
    }
}
