/*
 * When run, calls hideSelectedLayer on the stored LayerListPresenter, takes no arguments and keeps
 * no other state.
 */
package app.layers.list;

public final class HideLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public HideLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.hideSelectedLayer();
    }
}
