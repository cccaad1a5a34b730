/*
 * Runnable that, when run, has the presenter show or hide the other layers according to the flag
 * fixed at construction.
 */
package app.masks.panel;

public final class PresenterVisibilityRunnable implements Runnable {

    private final MasksBottomPresenter presenter;
    private final boolean visible;

    public PresenterVisibilityRunnable(MasksBottomPresenter presenter, boolean visible) {
        this.presenter = presenter;
        this.visible = visible;
    }

    @Override
    public final void run() {
        presenter.setOtherLayersVisible(visible);
    }
}
