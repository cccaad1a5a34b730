package colorlayer.presenter;

import c.g.a.gesture.Layer;
import app.pages.ColorLayer;

/**
 * The layer must be a ColorLayer, or run throws ClassCastException. applyDropperColor only passes ColorLayer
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
        ((ColorLayer) this.layer).fill(this.color);
    }
}
