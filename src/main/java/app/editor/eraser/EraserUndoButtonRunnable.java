/*
 * Holds a presenter and a BrushSettings so refreshUndoButton(brush) can run later as a Runnable.
 * It uses the brush captured at construction, whatever the presenter holds by then.
 */
package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;

public final class EraserUndoButtonRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final BrushSettings brush;

    public EraserUndoButtonRunnable(EraserPresenter presenter, BrushSettings brush) {
        this.presenter = presenter;
        this.brush = brush;
    }

    @Override
    public final void run() {
        presenter.refreshUndoButton(brush);
    }
}
