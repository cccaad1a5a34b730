/*
 * Holds the views of one layer list row and the layer it last showed. The constructor finds the
 * cover, hide icon and frame views and wires click and long-click listeners that call back into
 * onItemClick and onItemLongClick. Those pass the row's adapter position to the listener field, so
 * that field must be set before the first tap. bind draws the layer's cached bitmap from the
 * document, sets the icon, alpha and frame from the layer's flags, and posts a runnable that makes
 * the cover visible.
 */
package app.layers.list;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.editor.AppDocument;
import c.g.a.gesture.Layer;
import com.norvero.texta.R;
import app.main.AppHolder;
import app.main.LayerHost;

public class LayerItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView coverView;
    public ImageView hideIcon;
    public View frameView;

    public LayerListener listener;
    public Layer layer;

    /**
     * Read once per holder from the app-wide component; bind casts it to AppDocument to reach the
     * per-layer bitmap map.
     */
    public LayerHost host = ((AppComponentImpl) AppHolder.component)
        .getEditor()
        .getLayerHost();

    public LayerItemViewHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.cover);
        hideIcon = itemView.findViewById(R.id.hideIcon);
        frameView = itemView.findViewById(R.id.frame);

        itemView.setOnClickListener(new LayerItemClickListener(this));
        itemView.setOnLongClickListener(new LayerItemLongClickListener(this));
    }

    public void onItemClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
        // mid-update; that value is passed on unchanged.
        int position = getAdapterPosition();
        listener.onLayerSelected(position);
    }

    public void bind(Layer layer) {
        this.layer = layer;

        Bitmap cover = ((AppDocument) host).layerBitmaps.get(layer);
        coverView.setImageBitmap(cover);

        boolean visible = this.layer.visible;
        // A hidden layer shows the hide icon; a visible one drops it from layout with GONE rather
        // than leaving an empty slot.
        hideIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        coverView.setAlpha(visible ? 1.0f : 0.5f);
        boolean active = this.layer.active;
        coverView.setAlpha(active ? 1.0f : 0.5f);
        // The active row gets the highlighted frame drawable, every other row the plain one, so
        // rebinding both old and new rows keeps one highlight.
        frameView.setBackgroundResource(active
            ? R.drawable.layer_list_item_frame_active
            : R.drawable.layer_list_item_frame);

        coverView.post(new ShowCoverRunnable(this, true));
    }

    public void setCoverVisible(boolean visible) {
        coverView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean onItemLongClick(View v) {
        // The position goes to the listener, which starts a drag; returning true stops the click
        // listener from also firing.
        int position = getAdapterPosition();
        listener.onLayerLongPressed(position);
        return true;
    }
}
