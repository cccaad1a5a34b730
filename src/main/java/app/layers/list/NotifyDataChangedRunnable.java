package app.layers.list;

/**
 * Runs updateSelectedLayer on the presenter when it is executed.
 */
public final class NotifyDataChangedRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public NotifyDataChangedRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.updateSelectedLayer();
    }
}
