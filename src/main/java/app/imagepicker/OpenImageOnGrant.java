package app.imagepicker;

import app.callback.BooleanCallback;
import app.model.SettingsHolderB;

/**
 * Permission result callback that opens the image picker for the stored event only when access was
 * granted.
 */
public final class OpenImageOnGrant implements BooleanCallback {

    private final ImagePickerActivity picker;
    private final SettingsHolderB event;

    public OpenImageOnGrant(ImagePickerActivity picker, SettingsHolderB event) {
        this.picker = picker;
        this.event = event;
    }

    @Override
    public final void onValue(boolean granted) {
        picker.openImageIfGranted(event, granted);
    }
}
