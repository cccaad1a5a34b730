/*
 * Bridges the repository callback to the presenter: whatever list arrives, null included, goes to
 * onItemsLoaded unchanged.
 */
package app.discover.items;

import java.util.List;

import app.DiscoverRepository;

public final class ItemsLoadedCallback implements DiscoverRepository.Callback {
    private final DiscoverPresenter presenter;

    public ItemsLoadedCallback(DiscoverPresenter discoverPresenter) {
        this.presenter = discoverPresenter;
    }

    @Override
    public final void onLoaded(List list) {
        this.presenter.onItemsLoaded(list);
    }
}
