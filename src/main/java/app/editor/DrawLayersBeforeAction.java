package app.editor;

import app.render.drawable.GlDrawable;

/**
 * Draws the layers below the given index into the framebuffer that runs it.
 */
public final class DrawLayersBeforeAction implements GlDrawable {

    private final AppDocument document;
    /**
     * Copied at construction, so layers added or removed later shift which ones count as before
     * it.
     */
    private final int index;

    public DrawLayersBeforeAction(AppDocument document, int index) {
        this.document = document;
        this.index = index;
    }

    @Override
    public final void draw() {
        document.drawLayersBefore(index);
    }
}
