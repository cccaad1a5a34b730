package app.layers;

/**
 * Defers editor.onSelectionCleared() until whatever holds this Runnable runs it.
 */
public final class UpdateViewRunnable implements Runnable {

    private final LayerListPresenter editor;

    public UpdateViewRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.onSelectionCleared();
    }

}
