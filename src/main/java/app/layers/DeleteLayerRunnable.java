package app.layers;

/**
 * When run, this calls presenter.deleteSelectedLayer(), taking no arguments.
 */
public final class DeleteLayerRunnable implements Runnable {

    /**
     * A queued runnable keeps the presenter reachable until it is run or dropped.
     */
    private final LayerListPresenter presenter;

    public DeleteLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.deleteSelectedLayer();
    }

}
