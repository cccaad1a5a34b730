/*
 * A sticker pack row; selected starts false.
 */
package app.stickers.sets;

import app.stickers.StickerPack;

public class SetItem {
  public StickerPack set;
  public boolean selected = false;
  
  public SetItem(StickerPack set) {
    this.set = set;
  }
}
