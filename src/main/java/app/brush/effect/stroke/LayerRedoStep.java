package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

/**
 * Deferred draw step that calls reapplyCurrentAction on the renderer.
 */
public final class LayerRedoStep implements GlDrawable {
    /**
     * No action is captured; the renderer's current action at draw time is the one reapplied.
     */
    private final BrushRenderer renderer;

    public LayerRedoStep(BrushRenderer brushRenderer) {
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
