package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;

public final class EraserStrokeRemoveRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final BrushSettings stroke;

    public EraserStrokeRemoveRunnable(EraserPresenter presenter, BrushSettings stroke) {
        this.presenter = presenter;
        // The settings object is captured at construction, and run always passes that same object.
        this.stroke = stroke;
    }

    @Override
    public final void run() {
        presenter.refreshMagicFlags(stroke);
    }
}
