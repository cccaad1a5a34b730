package app.editor;

import app.callback.VoidListener;
import c.g.a.events.Events;

/**
 * VoidListener that ends a save: it hides the loading overlay and shows the saved toast, both on
 * the main thread, because the save runs on its own thread.
 */
public final class ShareCallback implements VoidListener {
    private final EditorScreen presenter;

    public ShareCallback(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent() {
        presenter.postEvent(Events.HIDE_LOADING);
        presenter.post(presenter::showSavedToast);
    }
}
