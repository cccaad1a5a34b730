/*
 * Deferred GL draw step that, when drawn, has the renderer redraw the one action captured at
 * construction through redrawAction.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class StrokeUndoStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushRenderer.Action action;

    public StrokeUndoStep(BrushRenderer brushRenderer, BrushRenderer.Action action) {
        this.renderer = brushRenderer;
        this.action = action;
    }

    @Override
    public final void draw() {
        renderer.redrawAction(this.action);
    }
}
