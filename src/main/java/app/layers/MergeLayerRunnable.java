package app.layers;

/**
 * When run, this calls presenter.mergeSelectedLayer(), taking no arguments.
 */
public final class MergeLayerRunnable implements Runnable {

    /**
     * Holding this runnable keeps the presenter reachable until it is dropped.
     */
    private final LayerListPresenter presenter;

    public MergeLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.mergeSelectedLayer();
    }

}
