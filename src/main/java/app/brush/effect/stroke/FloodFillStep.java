package app.brush.effect.stroke;

import c.g.a.framebuffer.Framebuffer;
import app.render.drawable.GlDrawable;
import gfx.math.Vec2;

/**
 * Deferred flood fill; every argument is captured so the fill can run later on the render side.
 */
public final class FloodFillStep implements GlDrawable {
    private final BrushRenderer renderer;
    private final Framebuffer framebuffer;
    private final Vec2 point;
    private final int x;
    private final int y;
    private final BrushSettings settings;

    public FloodFillStep(BrushRenderer brushRenderer, Framebuffer framebuffer, Vec2 point, int x, int y, BrushSettings settings) {
        this.renderer = brushRenderer;
        this.framebuffer = framebuffer;
        this.point = point;
        this.x = x;
        this.y = y;
        this.settings = settings;
    }

    /**
     * The point and framebuffer are held by reference, so changes made before drawing affect the
     * fill.
     */
    @Override
    public final void draw() {
        renderer.floodFill(framebuffer, point, x, y, settings);
    }
}
