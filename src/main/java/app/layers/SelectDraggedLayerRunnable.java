package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to selectDraggedLayer(first, second).
 */
public final class SelectDraggedLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int first;
    private final int second;

    public SelectDraggedLayerRunnable(LayerListPresenter presenter, int first, int second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        presenter.selectDraggedLayer(first, second);
    }

}
