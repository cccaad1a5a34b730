package app.layers.list;

/**
 * Captures index and previousIndex when it is built, then passes them in that order to
 * onDraggedLayerSelected.
 */
public final class DraggedLayerSelectedRunnable implements Runnable {

    /**
     * Kept by strong reference, so the presenter stays reachable while this runnable is queued.
     */
    private final LayerListPresenter presenter;

    private final int index;

    private final int previousIndex;

    public DraggedLayerSelectedRunnable(
            LayerListPresenter presenter,
            int index, int previousIndex) {
        this.presenter = presenter;
        this.index = index;
        this.previousIndex = previousIndex;
    }

    @Override
    public final void run() {
        // Both indices were fixed at construction; any list change since then is not reflected
        // here.
        this.presenter.onDraggedLayerSelected(index, previousIndex);
    }
}
