package app.layers.list;

import c.g.a.gesture.Layer;

/**
 * Keeps the Layer reference, so onLayerEdited sees the layer's state at run time, not at
 * construction.
 */
public final class RemoveItemRunnable implements Runnable {

    private final LayerListPresenter presenter;

    private final Layer layerItem;

    public RemoveItemRunnable(
            LayerListPresenter presenter,
            Layer layerItem) {
        this.presenter = presenter;
        this.layerItem = layerItem;
    }

    @Override
    public final void run() {
        this.presenter.onLayerEdited(layerItem);
    }
}
