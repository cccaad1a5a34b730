/*
 * Adapts the eyedropper's colour callback to ColorLayerPresenter, so ShowDropperEvent can report a
 * picked colour without holding the presenter itself.
 */
package colorlayer.presenter;

import app.fragment.ShowDropperEvent;

/**
 * Forwards the colour the eyedropper picked, unchanged, to applyDropperColor.
 */
public final class DropperColorListener implements ShowDropperEvent.ColorListener {
    private final ColorLayerPresenter presenter;

    public DropperColorListener(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onColorPicked(int color) {
        presenter.applyDropperColor(color);
    }
}
