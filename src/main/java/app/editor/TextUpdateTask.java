package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.replaceTextLayer when run.
 */
public final class TextUpdateTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public TextUpdateTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.replaceTextLayer(layer);
    }
}
