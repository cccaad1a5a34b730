package app.layers;

/**
 * When run, this calls editor.addEraserLayer(), taking no arguments.
 */
public final class SaveRunnable implements Runnable {

    private final LayerListPresenter editor;

    public SaveRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.addEraserLayer();
    }

}
