package app.model;

import app.callback.UriCallback;

/**
 * Asks the activity for a font file; the chosen file's Uri goes to the callback.
 */
public class OpenFontEvent {
    public UriCallback callback;

    /**
     * The callback is stored as given; a null one is not rejected here.
     */
    public OpenFontEvent(UriCallback callback) {
        this.callback = callback;
    }
}
