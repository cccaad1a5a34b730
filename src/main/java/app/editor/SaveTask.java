package app.editor;

/**
 * Runnable that calls EditorScreen.saveRenderedImage when run.
 */
public final class SaveTask implements Runnable {
    private final EditorScreen presenter;

    public SaveTask(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.saveRenderedImage();
    }
}
