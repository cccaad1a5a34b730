package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to onDraggedLayerSelected(first, second).
 */
public final class DraggedLayerSelectedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int first;
    private final int second;

    public DraggedLayerSelectedRunnable(LayerListPresenter presenter, int first, int second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        presenter.onDraggedLayerSelected(first, second);
    }

}
