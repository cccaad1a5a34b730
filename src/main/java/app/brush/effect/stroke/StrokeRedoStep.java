package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

/**
 * Deferred draw step that calls replayCurrentAction on the renderer.
 */
public final class StrokeRedoStep implements GlDrawable {
    /**
     * No action is stored; replayCurrentAction reads the renderer's current action when this
     * draws.
     */
    private final BrushRenderer renderer;

    public StrokeRedoStep(BrushRenderer brushRenderer) {
        this.renderer = brushRenderer;
    }

    /**
     * Uses whatever action is current when drawing happens.
     */
    @Override
    public final void draw() {
        renderer.replayCurrentAction();
    }
}
