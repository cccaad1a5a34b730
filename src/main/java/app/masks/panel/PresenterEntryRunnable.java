package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that adds the given brush settings entry to the presenter when run.
 */
public final class PresenterEntryRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings entry;

    public PresenterEntryRunnable(MasksBottomPresenter presenter, BrushSettings entry) {
        this.presenter = presenter;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Uses the entry captured at construction, not the state at run time.
        presenter.applyTextureMask(entry);
    }
}
