package app.layers;

/**
 * When run, this calls editor.addColorLayer(), taking no arguments.
 */
public final class AddColorLayerRunnable implements Runnable {

    private final LayerListPresenter editor;

    public AddColorLayerRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.addColorLayer();
    }

}
