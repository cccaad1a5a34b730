package colorlayer.presenter;

import c.g.a.gesture.Layer;
import app.pages.PageView;

/**
 * The layer must be a PageView, or run throws ClassCastException. applyDropperColor only passes PageView
 * layers.
 */
public final class ApplyLayerColorRunnable implements Runnable {
    private final Layer layer;
    private final int color;

    public ApplyLayerColorRunnable(Layer layer, int color) {
        this.layer = layer;
        this.color = color;
    }

    @Override
    public final void run() {
        ((PageView) this.layer).showPage(this.color);
    }
}
