package app.editor;

/**
 * Runnable that calls EditorScreen.returnToEditor when run.
 */
public final class ReadyTask implements Runnable {
    private final EditorScreen presenter;

    public ReadyTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.returnToEditor();
    }
}
