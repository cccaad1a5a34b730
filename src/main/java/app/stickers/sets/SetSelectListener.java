package app.stickers.sets;

/**
 * Receives the chosen sticker set row and the position reported by the holder.
 */
public interface SetSelectListener {
  void onSetSelected(SetItem setItem, int position);
}
