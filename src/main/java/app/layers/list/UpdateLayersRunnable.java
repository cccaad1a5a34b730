package app.layers.list;

/**
 * Runs duplicateSelectedLayer on the presenter when it is executed.
 */
public final class UpdateLayersRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public UpdateLayersRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.duplicateSelectedLayer();
    }
}
