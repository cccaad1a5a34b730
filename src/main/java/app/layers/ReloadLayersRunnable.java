package app.layers;

/**
 * When run, this calls editor.reloadLayers(), taking no arguments.
 */
public final class ReloadLayersRunnable implements Runnable {

    private final LayerListPresenter editor;

    public ReloadLayersRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.reloadLayers();
    }

}
