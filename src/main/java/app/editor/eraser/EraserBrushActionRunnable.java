/*
 * Defers EraserPresenter.applyBrushAction so it can run later; the presenter and BrushAction are
 * fixed at construction, so each run repeats the same call.
 */
package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;

public final class EraserBrushActionRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final BrushSettings.BrushAction action;

    public EraserBrushActionRunnable(EraserPresenter presenter, BrushSettings.BrushAction action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final void run() {
        presenter.applyBrushAction(action);
    }
}
