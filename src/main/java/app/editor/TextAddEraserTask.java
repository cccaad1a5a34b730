package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.applyTextMask when run.
 */
public final class TextAddEraserTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public TextAddEraserTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.applyTextMask(layer);
    }
}
