/*
 * Defers reloadLayers, which rerenders the active layer's thumbnail and posts updateLayerItems for
 * layerList on the main thread.
 */
package colorlayer.presenter;

public final class ReloadLayersRunnable implements Runnable {
    private final ColorLayerPresenter presenter;

    public ReloadLayersRunnable(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.reloadLayers();
    }
}
