package app.layers.list;

/**
 * Runs deleteSelectedLayer on the presenter when it is executed.
 */
public final class DeleteLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public DeleteLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Reads the presenter only when run, so the selection at run time is what gets deleted.
        this.presenter.deleteSelectedLayer();
    }
}
