/*
 * Deferred GL draw step that, when drawn, has the renderer reapply the one action captured at
 * construction.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class LayerUndoStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushRenderer.Action action;

    public LayerUndoStep(BrushRenderer brushRenderer, BrushRenderer.Action action) {
        this.renderer = brushRenderer;
        this.action = action;
    }

    @Override
    public final void draw() {
        renderer.reapplyAction(this.action);
    }
}
