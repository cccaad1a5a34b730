package app.layers;

/**
 * When run, this calls editor.showLayerDetails(), taking no arguments.
 */
public final class ReloadRunnable implements Runnable {

    private final LayerEditor editor;

    public ReloadRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.showLayerDetails();
    }

}
