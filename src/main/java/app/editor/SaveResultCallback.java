package app.editor;

import app.callback.BooleanCallback;
import c.g.a.events.Events;

/**
 * BooleanCallback that ends a save: it hides the loading overlay and shows the saved or not saved
 * toast, both on the main thread, because the save runs on its own thread.
 */
public final class SaveResultCallback implements BooleanCallback {
    private final EditorScreen screen;

    public SaveResultCallback(EditorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onValue(boolean saved) {
        // Hiding happens for both outcomes, before the toast is queued.
        screen.postEvent(Events.HIDE_LOADING);
        // The lambda captures saved, so the toast shows this result.
        screen.post(() -> screen.showSavedToast(saved));
    }
}
