package app.pages;

import app.brush.effect.EffectManager;
import app.layers.ColorableLayer;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import app.model2.Rgba;

/**
 * Image layer filled with one solid colour, which it remembers as an ARGB int.
 */
public class ColorLayer extends ImageLayer implements ColorableLayer {
    /**
     * Only records color. The result is not cleared to it until fill is called.
     */
    public ColorLayer(int color, Texture texture, EffectManager effectManager) {
        super(texture, effectManager);
        this.color = color;
    }

    /**
     * Packed ARGB, the form Rgba unpacks in fill.
     */
    public int color;

    /**
     * Stores the colour before the null check, so the colour is updated even when the throw happens.
     */
    public void fill(int color) {
        this.color = color;
        // The ARGB int is unpacked into the float channels the clear takes.
        Rgba rgba = new Rgba(color);
        // Throws a NullPointerException when no result framebuffer exists yet.
        this.result.clear(rgba.red, rgba.green, rgba.blue, rgba.alpha);
    }
}
