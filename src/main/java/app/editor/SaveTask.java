/*
 * Lets a caller defer saving the rendered image by queueing this object; it keeps only the screen
 * it was built with.
 */
package app.editor;

/**
 * Runnable that calls EditorScreen.saveRenderedImage when run.
 */
public final class SaveTask implements Runnable {
    private final EditorScreen screen;

    public SaveTask(EditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.saveRenderedImage();
    }
}
