package colorlayer.presenter;

import app.fragment.ShowDropperEvent;

/**
 * Forwards the selected value unchanged to setOpacity. No range check happens here.
 */
public final class OpacityListener implements ShowDropperEvent.ColorListener {
    private final ColorLayerPresenter presenter;

    public OpacityListener(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onColorPicked(int i) {
        presenter.setOpacity(i);
    }
}
