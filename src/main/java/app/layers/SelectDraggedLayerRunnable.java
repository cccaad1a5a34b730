package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to selectDraggedLayer(first, second).
 */
public final class SelectDraggedLayerRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public SelectDraggedLayerRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.selectDraggedLayer(first, second);
    }

}
