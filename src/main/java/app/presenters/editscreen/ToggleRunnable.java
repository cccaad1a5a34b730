package app.presenters.editscreen;

/**
 * Deferred call to setPanelHidden, queued to run on the editor's event queue.
 */
public final class ToggleRunnable implements Runnable {
    private final EditScreenPresenter presenter;
    private final boolean enabled;


    public ToggleRunnable(EditScreenPresenter editScreenPresenter, boolean z) {
        this.presenter = editScreenPresenter;
        this.enabled = z;
    }

    @Override
    public final void run() {
        this.presenter.setPanelHidden(this.enabled);
    }
}
