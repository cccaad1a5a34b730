package app.editor;

/**
 * Runnable that calls EditorScreen.showEditor when run.
 */
public final class ApplyTask implements Runnable {
    private final EditorScreen presenter;

    public ApplyTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.showEditor();
    }
}
