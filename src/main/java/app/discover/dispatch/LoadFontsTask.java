package app.discover.dispatch;

/**
 * Wraps the presenter's loadFonts so it can be posted as a Runnable.
 */
public final class LoadFontsTask implements Runnable {
    private final EditTextPresenter presenter;

    public LoadFontsTask(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Running it twice loads the fonts twice; the task keeps no state.
     */
    @Override
    public final void run() {
        presenter.loadFonts();
    }
}
