package app.editor;

/**
 * Runnable that forwards the stored path to EditorScreen.releaseSticker when run.
 */
public final class ReleaseStickerTask implements Runnable {
    private final EditorScreen screen;
    /**
     * The path is captured at construction and passed to releaseSticker unchecked, null included.
     */
    private final String path;

    public ReleaseStickerTask(EditorScreen screen, String path) {
        this.screen = screen;
        this.path = path;
    }

    @Override
    public final void run() {
        screen.releaseSticker(path);
    }
}
