package app.editor;

/**
 * Runnable that passes the stored sticker path to EditorScreen.addSticker when run (StickersPresenter's add-sticker task).
 */
public final class AddStickerTask implements Runnable {
    private final EditorScreen presenter;
    private final String name;
    public AddStickerTask(EditorScreen presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public final void run() {
        presenter.addSticker(name);
    }
}
