package colorlayer.presenter;

import app.fragment.SelectionController;

/**
 * Forwards the colour the eyedropper picked, unchanged, to applyDropperColor.
 */
public final class DropperColorListener implements SelectionController.OnSelectionListener {
    private final ColorLayerPresenter presenter;

    public DropperColorListener(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSelected(int color) {
        presenter.applyDropperColor(color);
    }
}
