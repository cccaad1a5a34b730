package app.stickers.picker;

/**
 * A sticker entry. The url is passed to Glide as given and may be null.
 */
public class StickerItem {
  public String url = "";
  public boolean locked;
  
  public StickerItem(String url, boolean locked) {
    this.url = url;
    this.locked = locked;
  }
}
