package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to
 * onLayerSelectionChanged(oldPosition, newPosition).
 */
public final class LayerSelectedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int oldPosition;
    private final int newPosition;

    public LayerSelectedRunnable(LayerListPresenter presenter, int oldPosition, int newPosition) {
        this.presenter = presenter;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void run() {
        // The positions are fixed at construction, so a run after the list changes still reports
        // those indices.
        presenter.onLayerSelectionChanged(oldPosition, newPosition);
    }

}
