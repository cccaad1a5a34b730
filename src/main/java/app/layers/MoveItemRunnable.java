package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to requestLayerMove(first, second).
 */
public final class MoveItemRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public MoveItemRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.requestLayerMove(first, second);
    }

}
