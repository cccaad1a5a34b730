package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to
 * selectDraggedLayer(index, previousIndex).
 */
public final class SelectDraggedLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int index;
    private final int previousIndex;

    /**
     * The two ints are copied as values here, so later changes by the caller never reach run().
     */
    public SelectDraggedLayerRunnable(LayerListPresenter presenter, int index, int previousIndex) {
        this.presenter = presenter;
        this.index = index;
        this.previousIndex = previousIndex;
    }

    @Override
    public final void run() {
        presenter.selectDraggedLayer(index, previousIndex);
    }

}
