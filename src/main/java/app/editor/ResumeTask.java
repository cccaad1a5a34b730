package app.editor;

/**
 * Runnable that calls EditorScreen.updateToolbar when run.
 */
public final class ResumeTask implements Runnable {
    private final EditorScreen presenter;

    public ResumeTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.updateToolbar();
    }
}
