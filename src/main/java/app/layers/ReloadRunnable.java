package app.layers;

/**
 * When run, this calls editor.showLayerDetails(), taking no arguments.
 */
public final class ReloadRunnable implements Runnable {

    private final LayerListPresenter editor;

    public ReloadRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.showLayerDetails();
    }

}
