package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that has the presenter update the redo button from the given brush settings when run.
 */
public final class PresenterRedoStateRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings settings;

    /**
     * Only the settings reference is stored, so its contents are read when run executes.
     */
    public PresenterRedoStateRunnable(MasksBottomPresenter presenter, BrushSettings settings) {
        this.presenter = presenter;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Uses the settings captured at construction, not the state at run time.
        presenter.updateRedoState(settings);
    }
}
