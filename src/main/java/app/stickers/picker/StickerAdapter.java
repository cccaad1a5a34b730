/*
 * RecyclerView adapter for the sticker picker. Each row gets the fixed width and height given to
 * the constructor, plus a click listener that reports its sticker to the select listener. Glide
 * loads each row's image from the item's url, and a lock icon marks locked stickers.
 */
package app.stickers.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;

import com.bumptech.glide.Glide;
import com.norvero.texta.R;

public class StickerAdapter extends ItemAdapter {
  
  public int width, height;
  
  public StickerAdapter(int width, int height, StickerSelectListener listener) {
    super(listener);
    this.width = width;
    this.height = height;
  }
  
  @Override
  public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
    StickerViewHolder h = (StickerViewHolder) holder;
    StickerSelectListener listener = (StickerSelectListener) extra;
    // These values overwrite the inflated layout's own size and take effect on the next layout
    // pass.
    h.itemView.getLayoutParams().width = width;
    h.itemView.getLayoutParams().height = height;
    // A new listener object is set on every bind, replacing the one from the holder's earlier use.
    h.itemView.setOnClickListener(new StickerClickListener(h, listener));
  }
  
  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
    return new StickerViewHolder(view);
  }
  
  @Override
  public void bindItem(RecyclerView.ViewHolder holder, Object value) {
    StickerViewHolder h = (StickerViewHolder) holder;
    h.item = (StickerItem) value;
    // Glide.with(view) ties the load to that view's lifecycle, and into() clears any earlier
    // request on a reused image view.
    Glide.with(h.image).load(h.item.url).into(h.image);
    // Unlocked items hide the lock icon and locked ones show it.
    h.lockIcon.setVisibility(h.item.unlocked ? View.GONE : View.VISIBLE);
  }
  
}
