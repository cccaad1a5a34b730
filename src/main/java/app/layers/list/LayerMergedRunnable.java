package app.layers.list;

/**
 * Runs onLayerMerged on the presenter when it is executed.
 */
public final class LayerMergedRunnable implements Runnable {

    /**
     * Kept by strong reference, so the presenter stays reachable while this is queued.
     */
    private final LayerListPresenter presenter;

    public LayerMergedRunnable(
            LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.onLayerMerged();
    }
}
