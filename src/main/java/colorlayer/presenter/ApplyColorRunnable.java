/*
 * Defers the presenter's applySelectedColor; selectColor queues it through host.queueEvent, then
 * requests a render.
 */
package colorlayer.presenter;

public final class ApplyColorRunnable implements Runnable {
    private final ColorLayerPresenter presenter;

    public ApplyColorRunnable(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.applySelectedColor();
    }
}
