package app.layers.list;

/**
 * Runs onPreviewUpdated on the presenter when it is executed.
 */
public final class RestoreStateRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public RestoreStateRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.onPreviewUpdated();
    }
}
