package app.layers;

/**
 * When run, this calls editor.showSelectedLayer(), taking no arguments.
 */
public final class HideMenuRunnable implements Runnable {

    private final LayerEditor editor;

    public HideMenuRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.showSelectedLayer();
    }

}
