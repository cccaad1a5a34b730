package app.imageselection.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import app.di.AppComponentImpl;
import app.di.AppModule;
import app.imagepicker.ImagePickerActivity;
import app.main.AppEventBus;
import app.main.AppHolder;
import app.model2.ImageData;

/**
 * Shared set-up of the image-source tests: the app component with an editor API that records
 * selectImage, image files served by a content provider, and the picker activity as host.
 */
public class ImageSourceTestSupport {
    public final List<ImageData> selectedByEditor = new ArrayList<>();
    public final List<ImageSelectedEvent> selectedEvents = new ArrayList<>();
    public boolean connected = true;
    private final List<ActivityController<ImagePickerActivity>> screens = new ArrayList<>();

    public ImageSourceTestSupport(Context context) {
        AppEventBus editor = (AppEventBus) Proxy.newProxyInstance(AppEventBus.class.getClassLoader(),
                new Class<?>[]{AppEventBus.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isConnected": return connected;
                        case "selectImage": selectedByEditor.add((ImageData) args[0]); return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(context, editor);
        AppHolder.component = new AppComponentImpl(builder);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onImageSelectedEvent(ImageSelectedEvent event) {
        selectedEvents.add(event);
    }

    public void tearDown() {
        for (ActivityController<ImagePickerActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /** Starts the picker activity with the fragment in its content view. */
    public ActivityController<ImagePickerActivity> show(Fragment fragment) {
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        screens.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Lays the grid out at phone size, so its view holders exist. */
    public static void layout(RecyclerView recyclerView) {
        recyclerView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    public static File writePng(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Serves the files of one folder as content://AUTHORITY/<file name>, like a documents provider. */
    public static class ImagesProvider extends ContentProvider {
        public static final String AUTHORITY = "com.norvero.texta.test.images";
        public static File folder;

        public static Uri uri(String name) {
            return Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) {
            return new File(folder, uri.getLastPathSegment()).exists() ? "image/png" : null;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
