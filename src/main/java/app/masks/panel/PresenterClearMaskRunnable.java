package app.masks.panel;

/**
 * Runnable that has the presenter clear the mask texture and position when run.
 */
public final class PresenterClearMaskRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    public PresenterClearMaskRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Each run calls clearMask again; nothing here prevents a repeated run.
        presenter.clearMask();
    }
}
