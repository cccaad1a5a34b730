package app.editor;

import app.font.TextStyle;

/**
 * Runnable that applies the stored TextStyle through EditorScreen.applyStyle when run.
 */
public final class LayerActionTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public LayerActionTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.applyStyle(layer);
    }
}
