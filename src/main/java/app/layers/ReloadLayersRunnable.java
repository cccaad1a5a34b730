package app.layers;

/**
 * When run, this calls presenter.reloadLayers(), taking no arguments.
 */
public final class ReloadLayersRunnable implements Runnable {

    /**
     * Kept by strong reference, so a queued runnable keeps the presenter reachable until it runs.
     */
    private final LayerListPresenter presenter;

    public ReloadLayersRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.reloadLayers();
    }

}
