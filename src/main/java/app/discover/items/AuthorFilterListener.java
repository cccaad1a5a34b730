/*
 * Passes a position picked in the author filter list straight to the presenter's selectAuthor,
 * which toggles that author filter on or off.
 */
package app.discover.items;

import app.callback.IntListener;

public final class AuthorFilterListener implements IntListener {
    private final DiscoverPresenter presenter;

    public AuthorFilterListener(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void onValue(int position) {
        this.presenter.selectAuthor(position);
    }
}
