package app.masks.panel;

import app.brush.effect.stroke.BrushSettings;

/**
 * Runnable that has the presenter apply a brush action to the given brush settings.
 */
public final class PresenterBrushActionRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final BrushSettings settings;
    private final BrushSettings.BrushAction action;

    /**
     * References are stored, not copied, so applyBrushAction sees any change made to the settings
     * object before run.
     */
    public PresenterBrushActionRunnable(
            MasksBottomPresenter presenter,
            BrushSettings settings,
            BrushSettings.BrushAction action) {
        this.presenter = presenter;
        this.settings = settings;
        this.action = action;
    }

    @Override
    public final void run() {
        // Both the settings and the action are fixed when the runnable is created.
        presenter.applyBrushAction(settings, action);
    }
}
