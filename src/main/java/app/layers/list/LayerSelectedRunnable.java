package app.layers.list;

/**
 * Captures oldPosition and newPosition when it is built, then passes them unchanged to
 * onLayerSelectionChanged when it runs.
 */
public final class LayerSelectedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int oldPosition;
    private final int newPosition;

    public LayerSelectedRunnable(
            LayerListPresenter presenter,
            int oldPosition,
            int newPosition) {
        this.presenter = presenter;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void run() {
        // The order here is old then new, the reverse of SelectLayerRunnable's index then
        // previousIndex.
        this.presenter.onLayerSelectionChanged(oldPosition, newPosition);
    }
}
