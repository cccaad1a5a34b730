package app.layers.list;

/**
 * Runs onSelectionUpdated on the presenter when it is executed.
 */
public final class SaveStateRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public SaveStateRunnable(
            LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.onSelectionUpdated();
    }
}
