/*
 * Runnable queued on the editor that asks the presenter to post a layer-list refresh.
 */
package app.ui.stickers.mvp;

public final class RefreshLayersTask implements Runnable {
    private final StickersPresenter presenter;

    public RefreshLayersTask(StickersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.updateLayers();
    }
}
