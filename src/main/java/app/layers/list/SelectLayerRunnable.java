package app.layers.list;

/**
 * Captures position and count when it is built, then passes them in that order to
 * selectLayer.
 */
public final class SelectLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;

    private final int position;

    private final int count;

    public SelectLayerRunnable(
            LayerListPresenter presenter,
            int position, int count) {
        this.presenter = presenter;
        this.position = position;
        this.count = count;
    }

    @Override
    public final void run() {
        this.presenter.selectLayer(position, count);
    }
}
