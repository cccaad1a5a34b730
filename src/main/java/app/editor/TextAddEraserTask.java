package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.applyTextMask when run.
 */
public final class TextAddEraserTask implements Runnable {
    private final EditorScreen target;
    /**
     * Only the reference is stored, so any change made to the style before run is what
     * applyTextMask receives.
     */
    private final TextStyle style;

    public TextAddEraserTask(EditorScreen target, TextStyle style) {
        this.target = target;
        this.style = style;
    }

    @Override
    public final void run() {
        target.applyTextMask(style);
    }
}
