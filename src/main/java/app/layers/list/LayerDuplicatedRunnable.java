package app.layers.list;

import c.g.a.gesture.Layer;

/**
 * Keeps the Layer reference, so onLayerDuplicated sees the layer's state at run time, not at
 * construction.
 */
public final class LayerDuplicatedRunnable implements Runnable {

    private final LayerListPresenter presenter;

    private final Layer layerItem;

    public LayerDuplicatedRunnable(
            LayerListPresenter presenter,
            Layer layerItem) {
        this.presenter = presenter;
        // Only the reference is stored; a null layer would reach onLayerDuplicated as null.
        this.layerItem = layerItem;
    }

    @Override
    public final void run() {
        this.presenter.onLayerDuplicated(layerItem);
    }
}
