package app.layers;

/**
 * When run, this calls editor.mergeSelectedLayer(), taking no arguments.
 */
public final class MergeLayerRunnable implements Runnable {

    private final LayerListPresenter editor;

    public MergeLayerRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.mergeSelectedLayer();
    }

}
