package app.stickers.sets;

/**
 * The method name is shared with the sticker listener, but here it receives a SetItem.
 */
public interface SetSelectListener {
  void onSetSelected(SetItem stickerItem, int position);
}
