/*
 * Deferred GL draw step that, when drawn, has the renderer stamp dots using the captured settings
 * object, whose values are read at draw time.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class DotStampStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushSettings settings;

    public DotStampStep(BrushRenderer brushRenderer, BrushSettings settings) {
        this.renderer = brushRenderer;
        this.settings = settings;
    }

    @Override
    public final void draw() {
        renderer.stampDots(this.settings);
    }
}
