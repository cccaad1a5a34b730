package app.layers;

/**
 * When run, this calls presenter.duplicateSelectedLayer(), taking no arguments.
 */
public final class DuplicateLayerRunnable implements Runnable {

    /**
     * Holding this runnable keeps the presenter reachable until it is run or dropped.
     */
    private final LayerListPresenter presenter;

    public DuplicateLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.duplicateSelectedLayer();
    }

}
