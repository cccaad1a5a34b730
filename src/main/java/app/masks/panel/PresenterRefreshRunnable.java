package app.masks.panel;

/**
 * Runnable that refreshes the presenter when run.
 */
public final class PresenterRefreshRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    public PresenterRefreshRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.clearEffectAndMask();
    }
}
