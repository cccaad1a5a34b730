package app.model;

import app.callback.UriCallback;

/**
 * Asks the activity for an image; the chosen image's Uri goes to the callback.
 */
public class OpenImageEvent {
    public UriCallback callback;

    /**
     * Only the callback is carried; the event holds no other request data.
     */
    public OpenImageEvent(UriCallback callback) {
        this.callback = callback;
    }
}
