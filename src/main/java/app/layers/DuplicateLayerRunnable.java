package app.layers;

/**
 * When run, this calls editor.duplicateSelectedLayer(), taking no arguments.
 */
public final class DuplicateLayerRunnable implements Runnable {

    private final LayerListPresenter editor;

    public DuplicateLayerRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.duplicateSelectedLayer();
    }

}
