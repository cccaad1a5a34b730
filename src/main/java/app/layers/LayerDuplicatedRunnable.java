package app.layers;

import c.g.a.gesture.Layer;

/**
 * Captures the Layer reference at construction and passes it to onLayerDuplicated when run.
 */
public final class LayerDuplicatedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    /**
     * Because this is the same object, changes made to the layer before run() are seen by the
     * presenter.
     */
    private final Layer layerItem;

    public LayerDuplicatedRunnable(LayerListPresenter presenter, Layer layerItem) {
        this.presenter = presenter;
        this.layerItem = layerItem;
    }

    @Override
    public final void run() {
        presenter.onLayerDuplicated(layerItem);
    }

}
