package app.layers;

/**
 * When run, this calls editor.hideLayer(), taking no arguments.
 */
public final class ClearRunnable implements Runnable {

    private final LayerListPresenter editor;

    public ClearRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.hideLayer();
    }

}
