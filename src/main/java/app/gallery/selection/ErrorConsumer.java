package app.gallery.selection;

/**
 * Stateless, so one shared INSTANCE serves every size lookup started in onImagePicked.
 */
final public class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final static ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        GalleryPresenter.onSizeError((Throwable) obj);
    }
}
