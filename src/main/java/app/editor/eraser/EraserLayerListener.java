/*
 * Receives each layer chosen through LayerHost's selection callback and passes it unchanged to the
 * presenter's bindLayer method.
 */
package app.editor.eraser;

import app.main.LayerHost;
import c.g.a.gesture.Layer;

public final class EraserLayerListener implements LayerHost.SelectionListener {
    private final EraserPresenter presenter;

    public EraserLayerListener(EraserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLayerItemSelected(Layer layer) {
        presenter.bindLayer(layer);
    }
}
