package app.masks.panel;

import c.g.a.framebuffer.Texture;
import app.callback.TextureListener;

/**
 * Texture listener that forwards mask texture changes to the presenter.
 */
public final class PresenterMaskListener implements TextureListener {

    private final MasksBottomPresenter presenter;

    public PresenterMaskListener(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValue(Texture mask) {
        // The texture is passed on unchanged; this listener does not keep it.
        presenter.applyMask(mask);
    }
}
