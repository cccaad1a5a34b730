package app.masks.panel;

/**
 * Runnable that resets the presenter when run.
 */
public final class PresenterResetRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    public PresenterResetRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.resetEffect();
    }
}
