/*
 * Deferred GL draw step that, when drawn, has the renderer draw the one snapshot captured at
 * construction through drawSnapshot.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class SnapshotRedoStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushRenderer.Snapshot snapshot;

    public SnapshotRedoStep(BrushRenderer brushRenderer, BrushRenderer.Snapshot snapshot) {
        this.renderer = brushRenderer;
        this.snapshot = snapshot;
    }

    @Override
    public final void draw() {
        renderer.drawSnapshot(this.snapshot);
    }
}
