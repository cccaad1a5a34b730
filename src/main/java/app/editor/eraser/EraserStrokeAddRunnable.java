package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;

public final class EraserStrokeAddRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final BrushSettings.BrushAction strokeListener;

    public EraserStrokeAddRunnable(EraserPresenter presenter, BrushSettings.BrushAction strokeListener) {
        this.presenter = presenter;
        // The action is kept as given. Each run applies it again through the presenter.
        this.strokeListener = strokeListener;
    }

    @Override
    public final void run() {
        presenter.applyBrushStyle(strokeListener);
    }
}
