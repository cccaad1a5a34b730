package app.layers;

/**
 * Defers editor.onSelectionUpdated() until whatever holds this Runnable runs it.
 */
public final class RefreshRunnable implements Runnable {

    private final LayerListPresenter editor;

    public RefreshRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.onSelectionUpdated();
    }

}
