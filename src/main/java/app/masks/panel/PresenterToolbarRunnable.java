package app.masks.panel;

/**
 * Runnable that has the presenter show the add and delete buttons when run.
 */
public final class PresenterToolbarRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    public PresenterToolbarRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // enableToolbar takes no arguments, so every run makes the same call.
        presenter.enableToolbar();
    }
}
