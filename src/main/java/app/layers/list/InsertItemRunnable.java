package app.layers.list;

/**
 * Captures position and count when it is built, then passes them in that order to
 * onLayerOrderChanged.
 */
public final class InsertItemRunnable implements Runnable {

    private final LayerListPresenter presenter;

    private final int position;

    private final int count;

    public InsertItemRunnable(
            LayerListPresenter presenter,
            int position, int count) {
        this.presenter = presenter;
        this.position = position;
        this.count = count;
    }

    @Override
    public final void run() {
        this.presenter.onLayerOrderChanged(position, count);
    }
}
