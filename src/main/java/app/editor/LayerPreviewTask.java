package app.editor;

import app.font.TextStyle;

/**
 * Runnable that passes the stored TextStyle to EditorScreen.previewStyle when run.
 */
public final class LayerPreviewTask implements Runnable {
    private final EditorScreen target;
    private final TextStyle layer;

    public LayerPreviewTask(EditorScreen target, TextStyle layer) {
        this.target = target;
        this.layer = layer;
    }

    @Override
    public final void run() {
        target.previewStyle(layer);
    }
}
