/*
 * Pairs a font with an active flag, false at first, that binding reads.
 */
package app.discover.dispatch;

import app.font.CustomFont;

public class FontItem {
    public boolean active = false;
    public CustomFont font;

    public FontItem(CustomFont font) {
        this.font = font;
    }
}
