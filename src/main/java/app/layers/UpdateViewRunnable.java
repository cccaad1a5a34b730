package app.layers;

/**
 * Defers editor.updateView() until whatever holds this Runnable runs it.
 */
public final class UpdateViewRunnable implements Runnable {

    private final LayerEditor editor;

    public UpdateViewRunnable(LayerEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.updateView();
    }

}
