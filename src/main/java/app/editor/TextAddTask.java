package app.editor;

import app.font.TextStyle;

/**
 * Runnable that applies the stored TextStyle through EditorScreen.createTextLayer when run.
 */
public final class TextAddTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public TextAddTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.createTextLayer(layer);
    }
}
