/*
 * Keeps a name-keyed registry of layer effects; the constructor registers one BrushRenderer under
 * "eraserEffect", and getEffect returns null for any other name.
 */
package app.brush.effect;

import app.brush.effect.stroke.BrushRenderer;
import c.g.a.framebuffer.ShaderLibrary;

import java.util.HashMap;
import java.util.Map;

public class EffectManager {
    public Map<String, LayerEffect> effects;

    public EffectManager(ShaderLibrary shaders) {
        effects = new HashMap<>();
        effects.put("eraserEffect", new BrushRenderer(shaders));
    }

    public LayerEffect getEffect(String name) {
        return effects.get(name);
    }
}
