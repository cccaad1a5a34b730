package app.discover.items;

import app.listeners.PageSelectListener;

/**
 * Routes a tapped author filter position to the presenter.
 */
public final class PageFilterListener implements PageSelectListener {
    private final DiscoverPresenter presenter;

    public PageFilterListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void select(int i) {
        this.presenter.selectAuthor(i);
    }
}
