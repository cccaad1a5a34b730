package app.editor;

/**
 * Runnable that calls EditorScreen.returnToEditor when run.
 */
public final class ReturnToEditorTask implements Runnable {
    private final EditorScreen presenter;

    public ReturnToEditorTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.returnToEditor();
    }
}
