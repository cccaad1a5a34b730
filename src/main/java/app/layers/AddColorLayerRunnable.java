package app.layers;

/**
 * When run, this calls presenter.addColorLayer(), taking no arguments.
 */
public final class AddColorLayerRunnable implements Runnable {

    /**
     * A queued runnable keeps the presenter reachable until the runnable itself is dropped.
     */
    private final LayerListPresenter presenter;

    public AddColorLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.addColorLayer();
    }

}
