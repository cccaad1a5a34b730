package app.layers;

/**
 * Defers editor.refresh() until whatever holds this Runnable runs it.
 */
public final class RefreshRunnable implements Runnable {

    private final LayerEditor editor;

    public RefreshRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.refresh();
    }

}
