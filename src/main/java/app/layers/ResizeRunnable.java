package app.layers;

/**
 * Both ints are fixed at construction and passed in the same order to notifyLayerMoved(first, second).
 */
public final class ResizeRunnable implements Runnable {

    private final LayerListPresenter editor;
    private final int first;
    private final int second;

    public ResizeRunnable(LayerListPresenter editor, int first, int second) {
        this.editor = editor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        editor.notifyLayerMoved(first, second);
    }

}
