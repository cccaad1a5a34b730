package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to updateLayerFlags(first, second).
 */
public final class RemoveRangeRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public RemoveRangeRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.updateLayerFlags(first, second);
    }

}
