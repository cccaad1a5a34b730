package c.g.a.gesture;

import app.brush.effect.EffectManager;
import app.font.TextStyle;
import c.g.a.framebuffer.Texture;

/**
 * Image layer that also carries the TextStyle it was drawn from.
 */
public class TextLayer extends ImageLayer {
    /**
     * Kept beside the texture; changing it does not redraw the texture here.
     */
    public TextStyle style;

    public TextLayer(TextStyle style, Texture texture, EffectManager registry) {
        super(texture, registry);
        this.style = style;
    }
}
