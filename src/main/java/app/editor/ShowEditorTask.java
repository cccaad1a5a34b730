/*
 * Defers EditorScreen.showEditor so it can be posted and run later, using the screen fixed at
 * construction.
 */
package app.editor;

/**
 * Runnable that calls EditorScreen.showEditor when run.
 */
public final class ShowEditorTask implements Runnable {
    private final EditorScreen screen;

    public ShowEditorTask(EditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.showEditor();
    }
}
