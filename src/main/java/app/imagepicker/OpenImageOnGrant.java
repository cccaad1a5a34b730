/*
 * Permission callback tied to one open-image event: once the outcome is known, it asks the picker
 * activity to launch the image picker for that event, which happens only if permission was
 * granted.
 */
package app.imagepicker;

import app.callback.BooleanCallback;
import app.model.OpenImageEvent;

public final class OpenImageOnGrant implements BooleanCallback {

    private final ImagePickerActivity picker;
    private final OpenImageEvent event;

    public OpenImageOnGrant(ImagePickerActivity picker, OpenImageEvent event) {
        this.picker = picker;
        this.event = event;
    }

    @Override
    public final void onValue(boolean granted) {
        picker.openImageIfGranted(event, granted);
    }
}
