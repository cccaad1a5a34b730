/*
 * Activity that serves image-open, font-open and permission requests posted as events on the
 * default EventBus. Each request stores its callback in a field and starts a system document
 * picker or a permission prompt; the matching result method later passes the outcome to that
 * stored callback. On Android Q and later, image picking goes straight to the picker; on earlier
 * versions, every entry in ImagePermissions.names must be granted first. Only one callback of each
 * kind is held, so a newer request replaces a pending one.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.BooleanCallback;
import app.callback.UriCallback;
import app.model.PermissionsRequest;
import app.model.OpenFontEvent;
import app.model.OpenImageEvent;
import app.gl.util.ImagePermissions;

public class ImagePickerActivity extends MvpAppCompatActivity {

    public BooleanCallback permissionCallback;

    public UriCallback imageCallback;

    public UriCallback fontCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscribers below receive events only while the activity is registered, and
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenImageEvent(OpenImageEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            launchImagePicker(event.callback);
        } else {
            requestPermissionsThen(ImagePermissions.names, new OpenImageOnGrant(this, event));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFontEvent(OpenFontEvent event) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        // If no app can handle the intent, nothing starts and the callback is neither stored nor
        // called.
        if (intent.resolveActivity(getPackageManager()) != null) {
            fontCallback = event.callback;
            startActivityForResult(intent, 32765);
        }
    }

    public void openImageIfGranted(OpenImageEvent event, boolean granted) {
        if (granted) {
            launchImagePicker(event.callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestPermissionsEvent(PermissionsRequest event) {
        requestPermissionsThen(event.permissions, event.callback);
    }

    public final void launchImagePicker(UriCallback callback) {
        // Unlike the font path, this callback is stored before the resolve check and is not
        // cleared after delivery.
        imageCallback = callback;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        // The read and persistable grants let onActivityResult take a lasting read permission on
        // the picked Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 32766);
        }
    }

    public void requestPermissionsThen(String[] permissions, BooleanCallback callback) {
        // Prompts only on API 23 or later when the list is non-null and some entry is not yet
        // granted; otherwise the callback, if there is one, gets true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                permissions != null && !checkPermissions(permissions)) {
            requestPermissions(permissions, 0);
            permissionCallback = callback;
        } else if (callback != null) {
            callback.onValue(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // An empty result array counts as denied; otherwise any non-granted entry denies the whole
        // request, so [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length >= 1;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (permissionCallback != null) {
            permissionCallback.onValue(granted);
            // Cleared so that a result arriving without a new request calls nothing.
            permissionCallback = null;
        }
    }

    private boolean checkPermissions(String[] permissions) {
        // Below API 23, or for a null list, this reports true.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                permissions != null) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 32766: image picked, 32765: font file picked
        if (requestCode == 32766) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                if (imageCallback != null) {
                    Uri uri = data.getData();
                    // Keeps only the read-grant bit from the returned flags for the persist call.
                    int takeFlags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    try {
                        // A failure here is printed and ignored, and the Uri is still delivered.
                        getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    imageCallback.onValue(uri);
                }
            }
        }
        else if (requestCode == 32765) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                if (fontCallback != null) {
                    fontCallback.onValue(data.getData());
                    fontCallback = null;
                }
            }
        }
    }
}
