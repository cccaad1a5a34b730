package app.layers;

/**
 * Defers editor.onLayerMerged() until whatever holds this Runnable runs it.
 */
public final class LayerMergedRunnable implements Runnable {

    private final LayerListPresenter editor;

    public LayerMergedRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.onLayerMerged();
    }

}
