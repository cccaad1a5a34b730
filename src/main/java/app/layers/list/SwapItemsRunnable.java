package app.layers.list;

/**
 * Captures from and to when it is built, then passes them in that order to onLayerBlendChanged.
 */
public final class SwapItemsRunnable implements Runnable {

    private final LayerListPresenter tmp;

    private final int from;

    private final int to;

    public SwapItemsRunnable(
            LayerListPresenter presenter,
            int from, int to) {
        this.tmp = presenter;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        this.tmp.onLayerBlendChanged(from, to);
    }
}
