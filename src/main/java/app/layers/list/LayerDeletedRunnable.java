package app.layers.list;

/**
 * Runs onLayerDeleted on the presenter when it is executed.
 */
public final class LayerDeletedRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public LayerDeletedRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Takes no arguments, so every run of this runnable makes the identical call.
        this.presenter.onLayerDeleted();
    }
}
