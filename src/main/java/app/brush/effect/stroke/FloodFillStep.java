/*
 * Deferred GL draw step that captures every argument of one flood fill and passes them unchanged
 * to the renderer's floodFill when drawn.
 */
package app.brush.effect.stroke;

import c.g.a.framebuffer.Framebuffer;
import app.render.drawable.GlDrawable;
import gfx.math.Vec2;

public final class FloodFillStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final Framebuffer layerCopy;
    private final Vec2 point;
    /**
     * The radius and colour radius are primitive values fixed at construction, so unlike the point
     * and the layer copy they cannot change before drawing.
     */
    private final int radius;
    private final int colorRadius;
    private final BrushSettings settings;

    public FloodFillStep(BrushRenderer brushRenderer, Framebuffer layerCopy, Vec2 point, int radius, int colorRadius, BrushSettings settings) {
        this.renderer = brushRenderer;
        this.layerCopy = layerCopy;
        this.point = point;
        this.radius = radius;
        this.colorRadius = colorRadius;
        this.settings = settings;
    }

    /**
     * The point and layer copy are held by reference, so changes made before drawing affect the
     * fill.
     */
    @Override
    public final void draw() {
        renderer.floodFill(layerCopy, point, radius, colorRadius, settings);
    }
}
