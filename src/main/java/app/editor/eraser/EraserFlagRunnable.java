package app.editor.eraser;

public final class EraserFlagRunnable implements Runnable {
    private final EraserPresenter presenter;
    private final boolean flag;

    public EraserFlagRunnable(EraserPresenter presenter, boolean flag) {
        this.presenter = presenter;
        // The flag is fixed at construction, so each run sets the same history state.
        this.flag = flag;
    }

    @Override
    public final void run() {
        presenter.setHistoryEnabled(flag);
    }
}
