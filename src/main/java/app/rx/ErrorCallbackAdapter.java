/*
 * RxJava Consumer for the error path: it casts the error to Throwable and calls deliverEmpty, so
 * the listener gets an empty history list.
 */
package app.rx;

public final class ErrorCallbackAdapter implements io.reactivex.functions.Consumer {

    private final GalleryHistoryStore.OnHistoryLoadedListener listener;

    public ErrorCallbackAdapter(GalleryHistoryStore.OnHistoryLoadedListener listener) {
        this.listener = listener;
    }


    @Override public final void accept(Object err)
    {
        GalleryHistoryStore.deliverEmpty(listener, (Throwable) err);
    }

}
