/*
 * SingleOnSubscribe that, on each subscription, runs GalleryHistoryStore.loadHistory, which emits
 * the filtered history list through the emitter.
 */
package app.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class HistoryLoadSubscriber implements SingleOnSubscribe {

    private final GalleryHistoryStore store;

    public HistoryLoadSubscriber(GalleryHistoryStore store) {
        this.store = store;
    }


    @Override public final void subscribe(SingleEmitter emitter)
    {
        store.loadHistory(emitter);
    }
}
