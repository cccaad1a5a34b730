package app.presenters.editscreen;

import app.callback.BooleanCallback;

/**
 * Saves the picture only when the permission result is true.
 */
public final class PermissionCallback implements BooleanCallback {
    private final EditScreenPresenter presenter;

    public PermissionCallback(EditScreenPresenter editScreenPresenter) {
        this.presenter = editScreenPresenter;
    }

    @Override
    public final void onValue(boolean granted) {
        this.presenter.saveIfGranted(granted);
    }
}
