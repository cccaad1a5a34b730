package app.editor;

/**
 * Runnable that passes the stored sticker path to EditorScreen.addSticker when run (StickersPresenter's add-sticker task).
 */
public final class AddStickerTask implements Runnable {
    private final EditorScreen screen;
    /**
     * The path is captured at construction; null is passed through to addSticker unchecked.
     */
    private final String path;
    public AddStickerTask(EditorScreen screen, String path) {
        this.screen = screen;
        this.path = path;
    }

    @Override
    public final void run() {
        screen.addSticker(path);
    }
}
