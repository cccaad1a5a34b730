package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to onLayerSelectionChanged(first, second).
 */
public final class LayerSelectedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int first;
    private final int second;

    public LayerSelectedRunnable(LayerListPresenter presenter, int first, int second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        presenter.onLayerSelectionChanged(first, second);
    }

}
