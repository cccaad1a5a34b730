package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to selectLayer(first, second).
 */
public final class SelectLayerRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public SelectLayerRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.selectLayer(first, second);
    }

}
