package app.layers;

/**
 * When run, this calls editor.addEraserLayer(), taking no arguments.
 */
public final class SaveRunnable implements Runnable {

    private final LayerEditor editor;

    public SaveRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.addEraserLayer();
    }

}
