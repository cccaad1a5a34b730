/*
 * When run, asks the LayerListPresenter given at construction to duplicateSelectedLayer, and
 * carries no arguments of its own.
 */
package app.layers.list;

public final class DuplicateLayerRunnable implements Runnable {

    private final LayerListPresenter presenter;

    public DuplicateLayerRunnable(LayerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.duplicateSelectedLayer();
    }
}
