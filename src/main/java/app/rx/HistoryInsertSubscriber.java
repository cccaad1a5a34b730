/*
 * CompletableOnSubscribe that, on each subscription, inserts the item given at construction
 * through GalleryHistoryStore.insertHistory and passes along the emitter.
 */
package app.rx;

import app.history.db.GalleryHistoryItem;

public final class HistoryInsertSubscriber implements io.reactivex.CompletableOnSubscribe {

    private final GalleryHistoryStore store;
    private final GalleryHistoryItem item;

    public HistoryInsertSubscriber(GalleryHistoryStore store, GalleryHistoryItem item) {
        this. store = store;
        this.item = item;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter)
    {
        store.insertHistory(item, emitter);
    }
}
