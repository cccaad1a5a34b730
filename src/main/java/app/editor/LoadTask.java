package app.editor;

/**
 * Runnable that passes the stored sticker path to EditorScreen.addSticker when run (StickersPresenter's add-sticker task).
 */
public final class LoadTask implements Runnable {
    private final EditorScreen presenter;
    private final String name;
    public LoadTask(EditorScreen presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public final void run() {
        presenter.addSticker(name);
    }
}
