package app.discover.items;

import app.listeners.LinkSelectListener;

/**
 * Routes a selected link to the presenter, which logs it and opens it.
 */
public final class LinkClickListener implements LinkSelectListener {
    private final DiscoverPresenter presenter;

    public LinkClickListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void select(String str) {
        this.presenter.openLink(str);
    }
}
