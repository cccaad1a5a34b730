package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to requestLayerSwap(first, second).
 */
public final class SwapItemsRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public SwapItemsRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.requestLayerSwap(first, second);
    }

}
