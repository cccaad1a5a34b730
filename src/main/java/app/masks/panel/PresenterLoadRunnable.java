package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that loads the given brush settings entry into the presenter when run.
 */
public final class PresenterLoadRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings entry;

    public PresenterLoadRunnable(MasksBottomPresenter presenter, BrushSettings entry) {
        this.presenter = presenter;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Uses the entry captured at construction, not the state at run time.
        presenter.updateRedoState(entry);
    }
}
