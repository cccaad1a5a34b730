package app.editor;

import app.callback.VoidListener;

/**
 * VoidListener that calls EditorScreen.refreshPreview on every event.
 */
public final class NavigationListener implements VoidListener {
    private final EditorScreen presenter;

    public NavigationListener(EditorScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent() {
        presenter.refreshPreview();
    }
}
