package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to onDraggedLayerSelected(first, second).
 */
public final class DraggedLayerSelectedRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public DraggedLayerSelectedRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.onDraggedLayerSelected(first, second);
    }

}
