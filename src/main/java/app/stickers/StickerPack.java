/*
 * Holds one pack's display name, its asset URLs and its premium flag, as set by StickerLoader.
 */
package app.stickers;

import java.util.List;

public class StickerPack {
    public StickerPack(String name, List<String> files, boolean premium) {
        this.name = name;
        this.files = files;
        this.premium = premium;
    }

    public String name;
    public List<String> files;
    public boolean premium;
}
