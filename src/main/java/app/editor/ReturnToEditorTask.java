/*
 * Lets a caller defer the return to the editor by queueing this object; it keeps only the screen
 * it was built with.
 */
package app.editor;

/**
 * Runnable that calls EditorScreen.returnToEditor when run.
 */
public final class ReturnToEditorTask implements Runnable {
    private final EditorScreen screen;

    public ReturnToEditorTask(EditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.returnToEditor();
    }
}
