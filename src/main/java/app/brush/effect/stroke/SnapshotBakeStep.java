/*
 * Deferred GL draw step that, when drawn, has the renderer repaint the one snapshot captured at
 * construction through repaintSnapshot.
 */
package app.brush.effect.stroke;

import app.render.drawable.GlDrawable;

public final class SnapshotBakeStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final BrushRenderer.Snapshot snapshot;

    public SnapshotBakeStep(BrushRenderer brushRenderer, BrushRenderer.Snapshot snapshot) {
        this.renderer = brushRenderer;
        this.snapshot = snapshot;
    }

    @Override
    public final void draw() {
        renderer.repaintSnapshot(this.snapshot);
    }
}
