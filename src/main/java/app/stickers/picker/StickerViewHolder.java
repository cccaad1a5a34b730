package app.stickers.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

/**
 * Holds the image and lock views, plus the item that was last bound.
 */
public class StickerViewHolder extends RecyclerView.ViewHolder {
  
  public ImageView image;
  public View lockIcon;
  public StickerItem item;
  
  public StickerViewHolder(View itemView) {
    super(itemView);
    image = itemView.findViewById(R.id.image);
    lockIcon = itemView.findViewById(R.id.lock);
  }
  
  public void onItemClick(StickerSelectListener listener, View view) {
    // The item is null until bindItem has run. getAdapterPosition() is passed through as the position.
    listener.onStickerSelected(item, getAdapterPosition());
  }
}
