package app.layers.list;

/**
 * Runs reloadLayers on the presenter when it is executed.
 */
public final class ReloadLayersRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public ReloadLayersRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Takes no arguments, so every run of this runnable makes the identical call.
        this.presenter.reloadLayers();
    }
}
