/*
 * Carries the chosen ImageData to MainScreenPresenter's EventBus subscriber.
 */
package app.imageselection.main;

import app.model2.ImageData;

public class ImageSelectedEvent {
    public ImageData image;

    public ImageSelectedEvent(ImageData image) {
        this.image = image;
    }
}
