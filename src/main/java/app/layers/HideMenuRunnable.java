package app.layers;

/**
 * When run, this calls editor.showSelectedLayer(), taking no arguments.
 */
public final class HideMenuRunnable implements Runnable {

    private final LayerListPresenter editor;

    public HideMenuRunnable(LayerListPresenter editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.showSelectedLayer();
    }

}
