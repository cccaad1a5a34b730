package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that has the presenter update the undo button from the given brush settings when run.
 */
public final class PresenterUndoStateRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings settings;

    public PresenterUndoStateRunnable(MasksBottomPresenter presenter, BrushSettings settings) {
        // Only the reference is stored, so updateUndoState reads the settings' contents at run
        // time.
        this.presenter = presenter;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Uses the settings captured at construction, not the state at run time.
        presenter.updateUndoState(settings);
    }
}
