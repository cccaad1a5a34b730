package app.layers;

/**
 * When run, this calls editor.reloadLayers(), taking no arguments.
 */
public final class ScrollToEndRunnable implements Runnable {

    private final LayerListPresenter editor;

    public ScrollToEndRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.reloadLayers();
    }

}
