/*
 * Receives the tapped sticker item and the holder's adapter position.
 */
package app.stickers.picker;

public interface StickerSelectListener {
  void onStickerSelected(StickerItem stickerItem, int position);
}
