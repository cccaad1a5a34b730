package app.editor;

/**
 * Runnable that calls EditorScreen.clearSelection when run.
 */
public final class PendingActionTask implements Runnable {
    private final EditorScreen presenter;

    public PendingActionTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.clearSelection();
    }
}
