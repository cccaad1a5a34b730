package app;

import app.editor.EditorScreen;

/**
 * Runnable, queued on the GL thread by EditScreenPresenter.clearCanvas, that empties the document.
 */
public final class ClearCanvasTask implements Runnable {
    private final EditorScreen editor;

    public ClearCanvasTask(EditorScreen editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        // The editor is captured once, and clearing happens only when the queued task runs.
        editor.clearDocument();
    }
}
