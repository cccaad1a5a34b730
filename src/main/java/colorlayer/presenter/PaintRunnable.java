/*
 * Defers paintLayer for a fixed layer. That layer must be a ColorLayer, since paintLayer casts it
 * before filling it with layerColor.
 */
package colorlayer.presenter;

import c.g.a.gesture.Layer;

public final class PaintRunnable implements Runnable {
    private final ColorLayerPresenter presenter;
    private final Layer layer;

    public PaintRunnable(ColorLayerPresenter presenter, Layer layer) {
        this.presenter = presenter;
        this.layer = layer;
    }

    @Override
    public final void run() {
        presenter.paintLayer(layer);
    }
}
