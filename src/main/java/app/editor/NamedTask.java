package app.editor;

/**
 * Runnable that forwards the stored name to EditorScreen.selectByName when run.
 */
public final class NamedTask implements Runnable {
    private final EditorScreen presenter;
    private final String name;

    public NamedTask(EditorScreen presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public final void run() {
        presenter.selectByName(name);
    }
}
