package app.layers;

/**
 * Defers presenter.onLayerMerged() until whatever holds this Runnable runs it.
 */
public final class LayerMergedRunnable implements Runnable {

    /**
     * A queued runnable keeps the presenter reachable until it is dropped.
     */
    private final LayerListPresenter presenter;

    public LayerMergedRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.onLayerMerged();
    }

}
