package app.editor;

/**
 * Runnable that passes the stored name to EditorScreen.loadByName when run.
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
        presenter.loadByName(name);
    }
}
