/*
 * Defers applyCurrentColor. onColorSelected queues it on the host to fill the active ColorLayer
 * with the selected color.
 */
package colorlayer.presenter;

public final class RedrawRunnable implements Runnable {
    private final ColorLayerPresenter presenter;

    public RedrawRunnable(ColorLayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.applyCurrentColor();
    }
}
