package app.layers;

/**
 * When run, this calls editor.reloadLayers(), taking no arguments.
 */
public final class ScrollToEndRunnable implements Runnable {

    private final LayerEditor editor;

    public ScrollToEndRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.reloadLayers();
    }

}
