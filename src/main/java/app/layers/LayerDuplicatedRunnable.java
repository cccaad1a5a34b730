package app.layers;

import c.g.a.gesture.Layer;

/**
 * Captures the Layer reference at construction and passes it to onLayerDuplicated when run.
 */
public final class LayerDuplicatedRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final Layer layerItem;

    public LayerDuplicatedRunnable(LayerListPresenter editor, Layer layerItem) {
        this.editor = editor;
        this.layerItem = layerItem;
    }

    @Override
    public final void run() {
        editor.onLayerDuplicated(layerItem);
    }

}
