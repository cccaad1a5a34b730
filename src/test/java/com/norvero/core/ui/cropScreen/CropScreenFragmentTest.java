/*
 * Drives the crop screen from a shared-image intent. Each test writes a solid PNG into the cache
 * directory, launches MainActivity with an ACTION_SEND intent pointing at it, picks a ratio row
 * and taps confirm, then polls the main looper until the editor settles. The controller and
 * activity fields are set by startWithSharedImage and closed after each test, so a test that
 * launches twice must close the first launch itself. The checks read the editor's document (canvas
 * size and layer list) and its loadingCount.
 */
package com.norvero.core.ui.cropScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragment;

import c.g.a.gesture.Layer;

/**
 * A shared 1200x800 image opens the crop screen; 1:1 and confirm place an 800x800 first layer and
 * open the edit screen; an image gone before the confirm takes the failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class CropScreenFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void startWithSharedImage(File file) {
        // Both fields are overwritten on every call, so the previous controller must be closed
        // before a second launch.
        controller = MainActivityTest.launch(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        activity = controller.get();
    }

    private static File image(int width, int height) throws Exception {
        // Every call writes the same file name, so the file from one launch can be shared again by
        // a later launch in the same test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the decoded image keeps its
            // exact width and height.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (Glide decodes on its own threads). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after idling, so a condition that never holds ends the loop
        // after about ten seconds and fails at the final assertTrue instead of hanging.
        long end = SystemClock.uptimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (SystemClock.uptimeMillis() > end) {
                break;
            }
            try {
                // The real sleep gives background decode threads time to post their results;
                // idleFor then moves the looper clock forward 20 ms so that delayed main-thread
                // messages run too.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    @Test
    public void squareCropPlacesTheImageAndOpensTheEditScreen() throws Exception {
        startWithSharedImage(image(1200, 800));
        CropScreenFragment crop = (CropScreenFragment) screen();
        // The ratio list: FREE, 1:1, 4:3, ... ; 1:1 is the second row.
        RecyclerView ratios = crop.requireView().findViewById(R.id.arRV);
        // Adapter position 1 selects 1:1; the largest square in a 1200x800 image is 800x800, which
        // is the canvas size asserted below.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        crop.requireView().findViewById(R.id.primaryBtn).performClick();

        // Confirm finishes asynchronously, so the test polls until the screen container holds the
        // edit screen.
        waitFor(() -> screen() instanceof EditScreenFragment);
        Layer first = activity.editor.document.layers.get(0);
        assertEquals(800, activity.editor.document.canvasWidth);
        assertEquals(800, activity.editor.document.canvasHeight);
        assertEquals(1, activity.editor.document.layers.size());
        assertTrue(first != null);
    }

    @Test
    public void anotherSquareOfTheSameImageIsNotTheCachedFirstSquare() throws Exception {
        // 1024x512: the centred square (256..768) and the square at the left edge (0..512) are both 512x512.
        File file = image(1024, 512);
        startWithSharedImage(file);
        CropScreenFragment crop = (CropScreenFragment) screen();
        ((RecyclerView) crop.requireView().findViewById(R.id.arRV)).findViewHolderForAdapterPosition(1).itemView.performClick();
        crop.requireView().findViewById(R.id.primaryBtn).performClick();
        waitFor(() -> screen() instanceof EditScreenFragment);
        // Closing the first launch here lets the second launch start clean; @After then closes the
        // second controller.
        finish();

        // The same image shared again; its square is dragged to the left edge, and the file is gone
        // before the confirm: nothing may be placed (the centred square kept by Glide is another crop).
        startWithSharedImage(file);
        crop = (CropScreenFragment) screen();
        ((RecyclerView) crop.requireView().findViewById(R.id.arRV)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Dragging from the view's centre to x = 0 moves the square to the left edge; a 512-wide
        // square in a 1024-wide image then spans 0 to 0.5 in normalized crop coordinates.
        float x = crop.cropView.getWidth() / 2f, y = crop.cropView.getHeight() / 2f;
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, y, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, y, 0));
        assertEquals(0f, crop.cropView.getCropRect().left, 0f);
        assertEquals(0.5f, crop.cropView.getCropRect().right, 0f);
        assertTrue(file.delete());
        crop.requireView().findViewById(R.id.primaryBtn).performClick();
        // With the file gone, loadingCount back at zero marks the end of the failed attempt, and
        // the layer list must still be empty.
        waitFor(() -> activity.editor.loadingCount == 0);
        assertEquals(0, activity.editor.document.layers.size());
    }

    @Test
    public void aMissingImageHidesTheLoadingAndStaysOff() throws Exception {
        File file = image(1200, 800);
        startWithSharedImage(file);
        CropScreenFragment crop = (CropScreenFragment) screen();
        // Here the file is deleted before any ratio is chosen, so the default crop is confirmed
        // against a missing image.
        assertTrue(file.delete());
        crop.requireView().findViewById(R.id.primaryBtn).performClick();

        // Both the loading fragment gone from fragmentContainer0 and loadingCount back at zero are
        // required, so a failure path that leaves either one behind times out.
        waitFor(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0) instanceof LoadingFragment)
                && activity.editor.loadingCount == 0);
        assertEquals(0, activity.editor.document.layers.size());
    }
}
