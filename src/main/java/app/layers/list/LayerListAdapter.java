package app.layers.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import c.g.a.gesture.Layer;
import app.imagepicker.ItemAdapter;

/**
 * Binds Layer items to LayerItemViewHolder and gives each holder the LayerListener.
 */
public class LayerListAdapter extends ItemAdapter {


    public LayerListAdapter(
            LayerListener listener) {
        super(listener);
    }

    /**
     * The holder keeps the listener so that item actions can reach it. This assumes extra is a
     * LayerListener.
     */
    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
        ((LayerItemViewHolder) holder).listener = (LayerListener) extra;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int res = R.layout.layer_list_item;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false means the new view is not attached to the parent here. The RecyclerView
        // attaches it later.
        View v = inflater.inflate(res, parent, false);
        return new LayerItemViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        ((LayerItemViewHolder) holder).bind((Layer) item);
    }
}
