package app.layers.list;

/**
 * Runs mergeSelectedLayer on the presenter when it is executed.
 */
public final class MergeLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public MergeLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Acts on whatever layer is selected when run, not when this was built.
        this.presenter.mergeSelectedLayer();
    }
}
