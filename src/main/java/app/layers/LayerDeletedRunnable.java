package app.layers;

/**
 * Defers presenter.onLayerDeleted() until whatever holds this Runnable runs it.
 */
public final class LayerDeletedRunnable implements Runnable {

    /**
     * Holding this runnable keeps the presenter reachable until it is dropped.
     */
    private final LayerListPresenter presenter;

    public LayerDeletedRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.onLayerDeleted();
    }

}
