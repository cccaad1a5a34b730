package app.editor;

import app.render.drawable.Drawable2;

/**
 * Draws the layers above the given index into the framebuffer that runs it.
 */
public final class DrawLayersAfterAction implements Drawable2 {

    private final AppDocument document;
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
