package app.layers;

/**
 * When run, this calls editor.deleteSelectedLayer(), taking no arguments.
 */
public final class DeleteLayerRunnable implements Runnable {

    private final LayerListPresenter editor;

    public DeleteLayerRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.deleteSelectedLayer();
    }

}
