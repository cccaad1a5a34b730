/*
 * Queued by GestureHandler on a tap hit; when the editor runs it, the layer host activates the
 * stored index.
 */
package c.g.a.gesture;

public final class SelectRunnable implements Runnable {
    private final GestureHandler handler;
    private final int index;

    public SelectRunnable(GestureHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final void run() {
        handler.selectLayer(this.index);
    }
}
