package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that asks the presenter to update the given brush settings entry when run.
 */
public final class PresenterEntryUpdateRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings entry;

    public PresenterEntryUpdateRunnable(MasksBottomPresenter presenter, BrushSettings entry) {
        this.presenter = presenter;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Uses the entry captured at construction, not the state at run time.
        presenter.updateUndoState(entry);
    }
}
