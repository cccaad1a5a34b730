package app.discover.dispatch;

/**
 * Wraps the presenter's deferred step so it can be queued as a Runnable.
 */
public final class EditScreenPresenterRunnable implements Runnable {
    private final EditTextPresenter presenter;

    public EditScreenPresenterRunnable(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.runDeferred();
    }
}
