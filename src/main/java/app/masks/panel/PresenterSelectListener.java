/*
 * Forwards each layer selection from the layer host to the presenter, which binds the selected
 * layer.
 */
package app.masks.panel;

import app.main.LayerHost;
import c.g.a.gesture.Layer;

public final class PresenterSelectListener implements LayerHost.SelectionListener {

    private final MasksBottomPresenter presenter;

    public PresenterSelectListener(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLayerItemSelected(Layer layer) {
        presenter.bindLayer(layer);
    }
}
