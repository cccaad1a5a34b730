package colorlayer.presenter;

import app.fragment.SelectionController;

/**
 * Forwards the selected value unchanged to setOpacity. No range check happens here.
 */
public final class OpacityListener implements SelectionController.OnSelectionListener {
    private final ColorLayerPresenter presenter;

    public OpacityListener(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSelected(int i) {
        presenter.setOpacity(i);
    }
}
