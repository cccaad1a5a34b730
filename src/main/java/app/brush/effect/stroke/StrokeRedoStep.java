package app.brush.effect.stroke;

import app.render.drawable.Drawable2;

/**
 * Deferred draw step that calls replayCurrentAction on the renderer.
 */
public final class StrokeRedoStep implements Drawable2 {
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
