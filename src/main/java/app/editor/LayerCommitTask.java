package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.changeStyle when run.
 */
public final class LayerCommitTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public LayerCommitTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.changeStyle(layer);
    }
}
