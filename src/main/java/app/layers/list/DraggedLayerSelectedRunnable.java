package app.layers.list;

/**
 * Captures from and to when it is built, then passes them in that order to onDraggedLayerSelected.
 */
public final class DraggedLayerSelectedRunnable implements Runnable {

    private final LayerListPresenter tmp;

    private final int from;

    private final int to;

    public DraggedLayerSelectedRunnable(
            LayerListPresenter presenter,
            int from, int to) {
        this.tmp = presenter;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        this.tmp.onDraggedLayerSelected(from, to);
    }
}
