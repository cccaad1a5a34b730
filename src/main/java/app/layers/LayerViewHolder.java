/*
 * Holds one layer row. It finds the cover, hidden-icon and frame views, and routes clicks and long
 * clicks through small listener objects to the row's LayerListener by adapter position. On bind it
 * shows the layer's cached bitmap from the document, plus its hidden state, active frame and
 * opacity.
 */
package app.layers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppHolder;
import app.main.LayerHost;
import app.di.AppComponentImpl;
import app.editor.AppDocument;
import c.g.a.gesture.Layer;

import com.norvero.texta.R;

public class LayerViewHolder extends RecyclerView.ViewHolder {
  
  /**
   * Set by LayerAdapter.bindExtra and must be set before a click or long click arrives.
   */
  public LayerListener listener;
  
  public Layer item;
  public ImageView cover;
  public ImageView hideIcon;
  public View frame;
  
  public LayerViewHolder(View itemView) {
    super(itemView);
    cover = itemView.findViewById(R.id.cover);
    hideIcon = itemView.findViewById(R.id.hideIcon);
    frame = itemView.findViewById(R.id.frame);
    itemView.setOnClickListener(new LayerItemClickListener(this));
    itemView.setOnLongClickListener(new LayerLongClickListener(this));
  }
  
  public void onItemClick(View view) {
    // getAdapterPosition can be NO_POSITION (-1) while an update is pending; it is passed on
    // unchanged.
    int position = getAdapterPosition();
    listener.onLayerSelected(position);
  }
  
  public boolean onItemLongClick(View view) {
    int position = getAdapterPosition();
    listener.onLayerLongPressed(position);
    return true;
  }
  
  /**
   * Looked up once per holder, at creation, from the current editor; bind casts it to AppDocument
   * to read layerBitmaps.
   */
  public LayerHost host = ((AppComponentImpl) AppHolder.component).getEditor().getLayerHost();
  
  public void bind(Layer item) {
    this.item = item;
    cover.setImageBitmap(((AppDocument) host).layerBitmaps.get(item));
    boolean visible = this.item.visible;
    hideIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
    cover.setAlpha(visible ? 1f : 0.5f);
    boolean active = this.item.active;
    // Only a visible active layer shows at 1; a hidden or inactive one stays at 0.5.
    cover.setAlpha(active && visible ? 1f : 0.5f);
    frame.setBackgroundResource(active ? R.drawable.layer_list_item_frame_active : R.drawable.layer_list_item_frame);
    // Posted to the cover view, so the cover is made visible after the current UI-thread message
    // runs.
    cover.post(new LayerVisibilityTask(this, true));
  }
  
  public void setCoverVisible(boolean visible) {
    cover.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }
}
