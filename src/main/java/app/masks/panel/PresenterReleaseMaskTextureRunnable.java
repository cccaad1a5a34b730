package app.masks.panel;

/**
 * Runnable that has the presenter release the mask texture when run.
 */
public final class PresenterReleaseMaskTextureRunnable implements Runnable {

    private final MasksBottomPresenter presenter;

    /**
     * Keeps a strong reference to the presenter for as long as the runnable is held.
     */
    public PresenterReleaseMaskTextureRunnable(MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.releaseMaskTexture();
    }
}
