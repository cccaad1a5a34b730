package app.layers.list;

/**
 * Runs openSelectedLayerSettings on the presenter when it is executed.
 */
public final class ScrollToTopRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public ScrollToTopRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.openSelectedLayerSettings();
    }
}
