package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to selectLayer(first, second).
 */
public final class SelectLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int first;
    private final int second;

    public SelectLayerRunnable(LayerListPresenter presenter, int first, int second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        presenter.selectLayer(first, second);
    }

}
