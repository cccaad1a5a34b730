package app.layers;

import c.g.a.gesture.Layer;

/**
 * Captures the Layer reference at construction and passes it to updateLayerItem when run.
 */
public final class LayerItemRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final Layer layerItem;

    public LayerItemRunnable(LayerListPresenter editor, Layer layerItem) {
        this.editor = editor;
        this.layerItem = layerItem;
    }

    @Override
    public final void run() {
        editor.updateLayerItem(layerItem);
    }

}
