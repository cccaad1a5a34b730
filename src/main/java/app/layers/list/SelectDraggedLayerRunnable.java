package app.layers.list;

/**
 * Captures index and previousIndex when it is built, then passes them in that order to
 * selectDraggedLayer.
 */
public final class SelectDraggedLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int index;
    private final int previousIndex;

    public SelectDraggedLayerRunnable(
            LayerListPresenter presenter,
            int index,
            int previousIndex) {
        // The two ints are copied as values, so later changes by the caller never reach run().
        this.presenter = presenter;
        this.index = index;
        this.previousIndex = previousIndex;
    }

    @Override
    public final void run() {
        this.presenter.selectDraggedLayer(index, previousIndex);
    }
}
