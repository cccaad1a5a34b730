package app.layers.list;

/**
 * Captures from and to when it is built, then passes them in that order to selectDraggedLayer.
 */
public final class SelectDraggedLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int from;
    private final int to;

    public SelectDraggedLayerRunnable(
            LayerListPresenter presenter,
            int from,
            int to) {
        this.presenter = presenter;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        this.presenter.selectDraggedLayer(from, to);
    }
}
