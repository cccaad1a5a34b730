package app.editor;

/**
 * Runnable that calls EditorScreen.showEditor when run.
 */
public final class ShowEditorTask implements Runnable {
    private final EditorScreen presenter;

    public ShowEditorTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.showEditor();
    }
}
