package app.stickers;

import java.util.List;

/**
 * A named list of sticker asset URLs, flagged when premium.
 */
public class StickerPack {
    public StickerPack(String str, List<String> list, boolean z) {
        this.name = str;
        this.files = list;
        this.premium = z;
    }

    public String name;
    public List<String> files;
    public boolean premium;
}
