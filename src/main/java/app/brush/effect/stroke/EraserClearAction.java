package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

/**
 * Deferred draw step that calls commitAction on the renderer.
 */
public final class EraserClearAction implements GlDrawable {
    private final BrushRenderer renderer;

    public EraserClearAction(BrushRenderer brushRenderer) {
        this.renderer = brushRenderer;
    }

    /**
     * Takes no arguments and uses only the renderer's own state.
     */
    @Override
    public final void draw() {
        renderer.reapplyCurrentAction();
    }
}
