/*
 * Deferred GL draw step that, when drawn, has the renderer redraw the one snapshot captured at
 * construction through redrawSnapshot.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class SnapshotUndoStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushRenderer.Snapshot snapshot;

    public SnapshotUndoStep(BrushRenderer brushRenderer, BrushRenderer.Snapshot snapshot) {
        this.renderer = brushRenderer;
        this.snapshot = snapshot;
    }

    @Override
    public final void draw() {
        renderer.redrawSnapshot(this.snapshot);
    }
}
