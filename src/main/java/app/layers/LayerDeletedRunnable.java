package app.layers;

/**
 * Defers editor.onLayerDeleted() until whatever holds this Runnable runs it.
 */
public final class LayerDeletedRunnable implements Runnable {

    private final LayerListPresenter editor;

    public LayerDeletedRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.onLayerDeleted();
    }

}
