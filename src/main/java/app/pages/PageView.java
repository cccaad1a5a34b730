package app.pages;

import app.brush.effect.EffectManager;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import core.graphics.Color2;

/**
 * Image layer that remembers a page number and shows it as a fill colour.
 */
public class PageView extends ImageLayer {
    public PageView(int i, Texture texture, EffectManager effectManager) {
        super(texture, effectManager);
        this.page = i;
    }

    public int page;

    /**
     * Stores the page before the null check, so the number is updated even when the throw happens.
     */
    public void showPage(int page) {
        this.page = page;
        Framebuffer framebuffer = this.result;
        // The page int is unpacked into colour channels, so each page value maps to one colour.
        Color2 color = new Color2(page);
        if (framebuffer == null) {
            // Throws a NullPointerException when no result framebuffer exists yet.
            throw null;
        }
        int red = color.red;
        int green = color.green;
        int blue = color.blue;
        int alpha = color.alpha;
        framebuffer.setColor(red, green, blue, alpha);
    }
}
