package app.editor;

import app.render.drawable.GlDrawable;

/**
 * Draws the layers above the given index into the framebuffer that runs it.
 */
public final class DrawLayersAfterAction implements GlDrawable {

    private final AppDocument document;
    /**
     * Copied at construction, so layers added or removed later shift which ones count as after it.
     */
    private final int index;

    public DrawLayersAfterAction(AppDocument document, int index) {
        this.document = document;
        this.index = index;
    }

    @Override
    public final void draw() {
        document.drawLayersAfter(index);
    }
}
