/*
 * A sticker's image url and whether it is unlocked.
 */
package app.stickers.picker;

public class StickerItem {
  public String url = "";
  public boolean unlocked;
  
  public StickerItem(String url, boolean unlocked) {
    this.url = url;
    this.unlocked = unlocked;
  }
}
