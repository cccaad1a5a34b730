package app.editor;

/**
 * Runnable that calls EditorScreen.refresh when run.
 */
public final class RefreshTask2 implements Runnable {
    private final EditorScreen presenter;

    public RefreshTask2(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.refresh();
    }
}
