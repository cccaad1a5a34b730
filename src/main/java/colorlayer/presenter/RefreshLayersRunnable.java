/*
 * Defers refreshLayers; openStickerPicker queues it right after posting the sticker panel event to
 * the host.
 */
package colorlayer.presenter;

public final class RefreshLayersRunnable implements Runnable {
    private final ColorLayerPresenter presenter;

    public RefreshLayersRunnable(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.refreshLayers();
    }
}
