package app.editor;

import app.font.TextStyle;

/**
 * Runnable that applies the stored TextStyle through EditorScreen.createTextLayer when run.
 */
public final class TextAddTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle style;

    public TextAddTask(EditorScreen target, TextStyle style) {
        this.target = target;
        this.style = style;
    }

    /**
     * Each run calls createTextLayer again with the same style object stored at construction.
     */
    @Override
    public final void run() {
        target.createTextLayer(style);
    }
}
