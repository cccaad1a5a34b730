package app.layers.list;

/**
 * Captures start and end when it is built, then passes them unchanged to onLayerSelectionChanged when it
 * runs.
 */
public final class LayerSelectedRunnable implements Runnable {

    private final LayerListPresenter presenter;
    private final int start;
    private final int end;

    public LayerSelectedRunnable(
            LayerListPresenter presenter,
            int start,
            int end) {
        this.presenter = presenter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        this.presenter.onLayerSelectionChanged(start, end);
    }
}
