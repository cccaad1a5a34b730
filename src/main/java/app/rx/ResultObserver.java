package app.rx;

import e.c.g_2;
import e.c.i_2;

public final class ResultObserver implements i_2 {

    private final GalleryHistoryStore store;

    public ResultObserver(GalleryHistoryStore store) {
        this.store = store;
    }


    /**
     * Runs the history load against the emitter supplied for this subscription.
     */
    @Override public final void a(g_2 emitter)
    {
        store.loadHistory(emitter);
    }
}
