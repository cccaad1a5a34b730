package app.editor;

/**
 * Runnable that tells the document's selection listeners about its active layer when run.
 */
public final class NotifyListenersTask implements Runnable {

    private final AppDocument document;

    public NotifyListenersTask(AppDocument document) {
        this.document = document;
    }

    /**
     * Listeners see the active layer as it is at run time, not at construction.
     */
    @Override
    public final void run() {
        document.notifyListeners();
    }
}
