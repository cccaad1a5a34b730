/*
 * Passes a URL string reported by the view to the presenter's openLink, which logs the click and
 * opens the link.
 */
package app.discover.items;

import app.callback.StringListener;

public final class LinkClickListener implements StringListener {
    private final DiscoverPresenter presenter;

    public LinkClickListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void onValue(String url) {
        this.presenter.openLink(url);
    }
}
