package app.editor;

/**
 * Runnable that forwards the stored name to EditorScreen.releaseSticker when run.
 */
public final class ReleaseStickerTask implements Runnable {
    private final EditorScreen presenter;
    private final String name;

    public ReleaseStickerTask(EditorScreen presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public final void run() {
        presenter.releaseSticker(name);
    }
}
