package app.discover.dispatch;

import android.net.Uri;

import app.callback.EditorEvent;

public final class EditScreenUriCallback implements EditorEvent {
    private final EditScreenPresenter presenter;

    public EditScreenUriCallback(EditScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValue(Uri value) {
        // Passes the received Uri to the presenter as is, including a null value.
        presenter.onUriReceived(value);
    }
}
