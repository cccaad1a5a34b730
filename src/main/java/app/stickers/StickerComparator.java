/*
 * Orders StickerPack objects by name through StickerLoader.compareByName; any other argument type
 * throws ClassCastException. INSTANCE is the only instance.
 */
package app.stickers;

import java.util.Comparator;

public final class StickerComparator implements Comparator {
    private StickerComparator() {
    }

    public static final StickerComparator INSTANCE = new StickerComparator();

    @Override
    public final int compare(Object first, Object second) {
        return StickerLoader.compareByName((StickerPack) first, (StickerPack) second);
    }
}
