package app.stickers.sets;

/**
 * The method name is shared with the sticker listener, but here it receives a SetItem.
 */
public interface SetSelectListener {
  void onStickerSelected(SetItem stickerItem, int position);
}
