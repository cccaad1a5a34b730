package app.discover.items;

import app.listeners.PageSelectListener;

/**
 * Routes a tapped app filter position to the presenter.
 */
public final class PagePositionListener implements PageSelectListener {
    private final DiscoverPresenter presenter;

    public PagePositionListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void select(int i) {
        this.presenter.selectPage(i);
    }
}
