package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.replaceTextLayer when run.
 */
public final class TextUpdateTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle style;

    public TextUpdateTask(EditorScreen target, TextStyle style) {
        this.target = target;
        this.style = style;
    }

    @Override
    public final void run() {
        // Calls replaceTextLayer, while TextAddTask calls createTextLayer; both keep the style by
        // reference until run.
        target.replaceTextLayer(style);
    }
}
