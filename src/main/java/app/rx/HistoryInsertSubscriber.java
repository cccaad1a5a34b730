package app.rx;

import app.history.db.GalleryHistoryItem;

/**
 * Binds a single item to the store so its insert runs when the source is subscribed to.
 */
public final class HistoryInsertSubscriber implements e.c.d_2 {

    private final GalleryHistoryStore store;
    private final GalleryHistoryItem item;

    public HistoryInsertSubscriber(GalleryHistoryStore store, GalleryHistoryItem item) {
        this. store = store;
        this.item = item;
    }

    @Override
    public final void a(e.c.b_2 subscriber)
    {
        // Runs the insert on whatever thread subscribes to this source.
        store.insertHistory(item, subscriber);
    }
}
