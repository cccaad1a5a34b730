package app.gallery.selection;

/**
 * Stateless, so one shared INSTANCE serves every size lookup started in onValue.
 */
final public class ErrorConsumer implements e.c.m.a_2 {
    public final static ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        GalleryPresenter.onSizeError((Throwable) obj);
    }
}
