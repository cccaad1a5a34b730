package app.pages;

import app.brush.effect.EffectManager;
import app.layers.ColorableLayer;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import app.model2.Rgba;

/**
 * Image layer that remembers a page number and shows it as a fill colour.
 */
public class PageView extends ImageLayer implements ColorableLayer {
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
        // The page int is unpacked into colour channels, so each page value maps to one colour.
        Rgba color = new Rgba(page);
        // Throws a NullPointerException when no result framebuffer exists yet.
        this.result.clear(color.red, color.green, color.blue, color.alpha);
    }
}
