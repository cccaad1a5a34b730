package c.g.a.gesture;

import app.brush.effect.EffectManager;
import app.font.TextStyle;
import c.g.a.framebuffer.Texture;

/**
 * Image layer that also carries a TextStyle as its mask.
 */
public class MaskedLayer extends ImageLayer {
    public TextStyle mask;

    public MaskedLayer(TextStyle mask, Texture texture, EffectManager registry) {
        super(texture, registry);
        this.mask = mask;
    }
}
