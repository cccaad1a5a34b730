package com.norvero.texta;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.texta.ui.MainActivity;
import com.unsplash.api.UnsplashServer;

/**
 * The start command (README): launches MainActivity with the real App under Robolectric and the
 * GL stand-in, then writes a PNG of the window and prints its path. Not a test (surefire runs it
 * only when named): mvn -q test -Dtest=Start [-Dstart.image=FILE] [-Dstart.png=OUT]
 * [-Dstart.onboarding=true] [-Dstart.unsplash=FOLDER] [-Dstart.discover=FEED]. FILE is sent to
 * MainActivity as ACTION_SEND image/*. With FOLDER, the Unsplash stand-in serves its images and the
 * Unsplash tab is shown. With FEED, a folder of documents, the Firestore stand-in reads it as the
 * discover collection and Discover is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An empty default means the option was not given; the other options work the same way.
        String image = System.getProperty("start.image", "");
        if (!image.isEmpty()) {
            intent.setAction(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image).getAbsoluteFile()));
        }
        // The first-run onboarding overlay only when asked for.
        App.instance.getSettings().putBoolean("showOnboarding", Boolean.getBoolean("start.onboarding"));
        String photos = System.getProperty("start.unsplash", "");
        if (!photos.isEmpty()) {
            // Port 0 picks a free port. The server is never stopped in this method.
            UnsplashServer server = new UnsplashServer(new File(photos), 0);
            server.start();
            // This is set before the activity is built.
            System.setProperty("unsplash.baseUrl", server.baseUrl());
        }
        String feed = System.getProperty("start.discover", "");
        if (!feed.isEmpty()) {
            File database = Files.createTempDirectory("firestore").toFile();
            // The symbolic link exposes the feed folder as "discover" without copying it. The file
            // system must support symbolic links.
            Files.createSymbolicLink(new File(database, "discover").toPath(), new File(feed).getAbsoluteFile().toPath());
            System.setProperty(FirebaseFirestore.DATA_DIR_PROPERTY, database.getPath());
        }
        // The activity is built directly, not through MainActivityTest.launch, which would force
        // onboarding off.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!photos.isEmpty() || !feed.isEmpty()) {
            MainScreenFragment main = (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
            if (!photos.isEmpty()) {
                main.binding.unsplashLabel.performClick();
            }
            if (!feed.isEmpty()) {
                main.binding.inspireMeButton.performClick(); // "inspire me"
            }
            // The feed arrives from the server's thread; the grid then loads its images and the
            // pager's scroll runs on the looper's clock.
            for (int turn = 0; turn < 50; turn++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        View window = activity.getWindow().getDecorView();
        // The window size comes from the qualifiers: 360 by 640 dp at xhdpi (2x) is 720 by 1280
        // px.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: the window is in " + png);
    }
}
