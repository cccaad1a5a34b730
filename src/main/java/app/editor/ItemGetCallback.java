package app.editor;

import app.render.drawable.GlDrawable;

/**
 * Draws the layers below the given index into the framebuffer that runs it.
 */
public final class ItemGetCallback implements GlDrawable {

    private final AppDocument document;
    private final int index;

    public ItemGetCallback(AppDocument document, int index) {
        this.document = document;
        this.index = index;
    }

    @Override
    public final void draw() {
        document.drawLayersBefore(index);
    }
}
