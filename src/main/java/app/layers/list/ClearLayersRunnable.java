package app.layers.list;

/**
 * Runs removeSelectedLayer on the presenter when it is executed.
 */
public final class ClearLayersRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public ClearLayersRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.removeSelectedLayer();
    }
}
