/*
 * RecyclerView adapter for the layer list: it inflates one layer row per item, binds each Layer to
 * its LayerViewHolder, and gives every holder the adapter's extra object, cast to LayerListener,
 * so row clicks reach it.
 */
package app.layers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.g.a.gesture.Layer;
import app.imagepicker.ItemAdapter;

import com.norvero.texta.R;

public class LayerAdapter extends ItemAdapter {
  
  public LayerAdapter(LayerListener layerListener) {
    super(layerListener);
  }
  
  @Override
  public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
    ((LayerViewHolder) holder).listener = (LayerListener) extra;
  }
  
  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
    // layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layer_list_item, parent, false);
    return new LayerViewHolder(view);
  }
  
  @Override
  public void bindItem(RecyclerView.ViewHolder holder, Object item) {
    ((LayerViewHolder) holder).bind((Layer) item);
  }
  
}
