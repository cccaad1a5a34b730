/*
 * Carries one drag step queued by GestureHandler; when the editor runs it, the stored canvas-unit
 * delta is added to the layer's offset.
 */
package c.g.a.gesture;

public final class TranslateRunnable implements Runnable {
    private final float dx;
    private final float dy;
    private final GestureHandler handler;

    public TranslateRunnable(GestureHandler handler, float dx, float dy) {
        this.handler = handler;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void run() {
        handler.translate(this.dx, this.dy);
    }
}
