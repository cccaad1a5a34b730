package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that has the presenter apply the mask texture of the given brush settings when run.
 */
public final class PresenterTextureMaskRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings settings;

    public PresenterTextureMaskRunnable(MasksBottomPresenter presenter, BrushSettings settings) {
        // The reference is captured, so applyTextureMask reads the settings as they stand when run
        // executes.
        this.presenter = presenter;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Uses the settings captured at construction, not the state at run time.
        presenter.applyTextureMask(settings);
    }
}
