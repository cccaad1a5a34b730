/*
 * Holder for one sticker set row; a click reports its SetItem, null before the first bind, and its
 * adapter position.
 */
package app.stickers.sets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SetViewHolder extends RecyclerView.ViewHolder {
  
  public SetItem item;
  
  public SetViewHolder(View itemView) {
    super(itemView);
  }
  
  public void onItemClick(SetSelectListener listener, View view) {
    listener.onSetSelected(item, getAdapterPosition());
  }
}
