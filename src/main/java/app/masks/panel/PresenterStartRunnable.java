package app.masks.panel;

/**
 * Runnable that starts the presenter when run.
 */
public final class PresenterStartRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    public PresenterStartRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.enableToolbar();
    }
}
