package app.layers.list;

/**
 * Runs hideSelectedLayer on the presenter when it is executed.
 */
public final class RefreshListRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public RefreshListRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.hideSelectedLayer();
    }
}
