/*
 * Consumer that casts each emitted payload to a GalleryHistoryItem list and passes it to the
 * listener's onLoaded; a payload that is not a List throws ClassCastException.
 */
package app.rx;

import app.history.db.GalleryHistoryItem;

import java.util.List;

public final class ListCallbackAdapter implements io.reactivex.functions.Consumer {

    private final GalleryHistoryStore.OnHistoryLoadedListener listener;

    public ListCallbackAdapter(GalleryHistoryStore.OnHistoryLoadedListener listener) {
        this.listener = listener;
    }

    @Override public final void accept(Object payload)
    {
        listener.onLoaded((List<GalleryHistoryItem>) payload);
    }
}
