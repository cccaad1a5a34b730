/*
 * Passes a sticker row click, with the select listener it was built with, to the row's
 * StickerViewHolder.
 */
package app.stickers.picker;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
  private final StickerViewHolder holder;
  private final StickerSelectListener listener;
  
  public StickerClickListener(StickerViewHolder holder, StickerSelectListener listener) {
    this.holder = holder;
    this.listener = listener;
  }
  
  @Override
  public final void onClick(View view) {
    holder.onItemClick(listener, view);
  }
}
