package app.editor.eraser;

/**
 * Posts one fixed visibility for the other layers; a new instance is needed to post the opposite
 * value.
 */
public final class EraserOtherLayersRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final boolean show;

    public EraserOtherLayersRunnable(EraserPresenter presenter, boolean show) {
        this.presenter = presenter;
        // The value is fixed at construction, so each run sets the same visibility.
        this.show = show;
    }

    @Override
    public final void run() {
        presenter.setOtherLayersVisible(show);
    }
}
