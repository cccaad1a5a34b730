/*
 * Turns a position picked in the app filter list into a call to the presenter's selectApp with
 * that same position.
 */
package app.discover.items;

import app.callback.IntListener;

public final class AppFilterListener implements IntListener {
    private final DiscoverPresenter presenter;

    public AppFilterListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void onValue(int position) {
        this.presenter.selectApp(position);
    }
}
