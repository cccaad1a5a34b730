package app.discover.dispatch;

import android.net.Uri;

import app.callback.UriCallback;

public final class EditScreenUriCallback implements UriCallback {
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
