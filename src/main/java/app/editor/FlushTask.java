package app.editor;

/**
 * Runnable that calls EditorScreen.flush when run.
 */
public final class FlushTask implements Runnable {
    private final EditorScreen presenter;

    public FlushTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.flush();
    }
}
