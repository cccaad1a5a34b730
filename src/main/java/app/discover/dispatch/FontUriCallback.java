/*
 * Receives a Uri through UriCallback and passes it unchanged to the presenter's onUriReceived,
 * holding nothing but the presenter reference.
 */
package app.discover.dispatch;

import android.net.Uri;

import app.callback.UriCallback;

public final class FontUriCallback implements UriCallback {
    private final EditTextPresenter presenter;

    public FontUriCallback(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValue(Uri value) {
        presenter.onUriReceived(value);
    }
}
