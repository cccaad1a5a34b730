package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that binds a brush settings entry with a brush action on the presenter.
 */
public final class PresenterBindRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings entry;
    private final BrushSettings.BrushAction option;

    public PresenterBindRunnable(
            MasksBottomPresenter presenter,
            BrushSettings entry,
            BrushSettings.BrushAction option) {
        this.presenter = presenter;
        this.entry = entry;
        this.option = option;
    }

    @Override
    public final void run() {
        // Both the entry and the action are fixed when the runnable is created.
        presenter.applyOptionToEffect(entry, option);
    }
}
