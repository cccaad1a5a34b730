/*
 * Brings MainActivity to the edit screen with a shared image, then checks the first-time tip,
 * clearing, saving to the media store and touch gestures on the canvas. startOnEditScreen, which
 * LayerListFlowTest also uses, writes a PNG to the cache folder and launches with it as
 * ACTION_SEND through MainActivityTest.launch. It then confirms the crop screen and uses waitFor
 * until the edit screen is in place and the editor has nothing loading. waitFor is how the tests
 * here wait for work that does not finish within one idle, such as saving or adding a sticker.
 * touch builds MotionEvents by hand and sends them straight to the editor's GL view.
 */
package com.norvero.texta.ui.editScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragmentTest;
import com.norvero.core.ui.tipFragment.TipFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

import app.imagepicker.ScreenType;
import app.model2.Transform;
import c.g.a.gesture.Layer;

/**
 * The edit screen after an image is placed through the crop screen: the first-time tip, clear
 * (no, then yes), save, and a drag and a pinch on the canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreenFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Polls the condition in a loop. Each turn runs the main looper's pending work, sleeps 20 ms
     * of real time so other threads can progress, then advances the looper by 20 ms so delayed
     * tasks fire.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Under Robolectric the uptime clock moves only when the looper is advanced. Each turn's
        // idleFor adds 20 ms, so the 10000 ms limit is reached after about 500 turns.
        long end = SystemClock.uptimeMillis() + 10000;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapping the interruption keeps waitFor free of a checked exception, so callers
                // need not declare one.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so one still false at the deadline
        // fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts MainActivity with a shared 600x400 image and confirms the crop screen as it opens. */
    public static ActivityController<MainActivity> startOnEditScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "placed.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // A solid opaque colour. PNG is lossless, so the quality argument of 100 does not change
        // the pixels.
        bitmap.eraseColor(0xFF208040);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A shared image opens the crop screen first, which the next lines read from
        // screenContainer.
        ActivityController<MainActivity> controller = MainActivityTest.launch(new Intent(Intent.ACTION_SEND)
                .setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        MainActivity activity = controller.get();
        Fragment crop = activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        // primaryBtn confirms the crop and starts placing the image.
        crop.requireView().findViewById(R.id.primaryBtn).performClick();
        // Both parts are needed: the fragment swap alone does not show that loading has ended, and
        // a loadingCount of 0 does.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer) instanceof EditScreenFragment
                && activity.editor.loadingCount == 0);
        // A last idle runs whatever the final turn of the wait posted, before the tests look at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private Fragment in(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Before
    public void start() throws Exception {
        controller = startOnEditScreen();
        activity = controller.get();
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    @Test
    public void theTipShowsOnceAndATapClosesIt() {
        // fragmentContainer0 holds the overlays. On the first edit screen it holds the tip, and a
        // tap on the tip's view removes it.
        assertTrue(in(R.id.fragmentContainer0) instanceof TipFragment);
        in(R.id.fragmentContainer0).requireView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(in(R.id.fragmentContainer0));
        // A second opening of the edit screen: no tip.
        activity.editor.fragmentHost.navigateTo(ScreenType.EDIT_TEXT);
        shadowOf(Looper.getMainLooper()).idle();
        activity.editor.fragmentHost.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(in(R.id.screenContainer) instanceof EditScreenFragment);
        assertFalse(in(R.id.fragmentContainer0) instanceof TipFragment);
    }

    @Test
    public void clearAsksFirstAndOnYesEmptiesTheDocument() {
        EditScreenFragment screen = (EditScreenFragment) in(R.id.screenContainer);
        screen.requireView().findViewById(R.id.clearBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No keeps the document's one layer, the placed image, and stays on the edit screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.editor.document.layers.size());
        assertTrue(in(R.id.screenContainer) instanceof EditScreenFragment);

        screen.requireView().findViewById(R.id.clearBtn).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes removes every layer, returns to the image source screen and empties the navigation
        // back stack.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.editor.document.layers.size());
        assertTrue(in(R.id.screenContainer) instanceof MainScreenFragment);
        assertTrue(activity.editor.fragmentHost.backStack.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadSavesOnePngAndShowsSaved() throws Exception {
        EditScreenFragment screen = (EditScreenFragment) in(R.id.screenContainer);
        screen.requireView().findViewById(R.id.downloadBtn).performClick();
        // The save ends later with a toast, so the wait polls until the latest toast's text reads
        // "Saved".
        waitFor(() -> "Saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // One row in the pictures collection (Robolectric's media provider), read back as a PNG
        // of the document's size.
        Uri png;
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            // Exactly one row, so the save inserted a single picture.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("image/png", rows.getString(1));
            // Appending the row's _ID to the collection URI addresses the saved picture, so it can
            // be read back.
            png = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
        }
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(png)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // The decoded width and height must equal the document's canvas size.
        assertEquals(activity.editor.document.canvasWidth, bitmap.getWidth());
        assertEquals(activity.editor.document.canvasHeight, bitmap.getHeight());
        // Loading has ended after the save, so no loading remains counted.
        assertEquals(0, activity.editor.loadingCount);
    }

    @Test
    public void downloadWithNoStorageShowsNotSaved() {
        // A media store that takes no new picture, as when storage is unavailable.
        Robolectric.setupContentProvider(GalleryFragmentTest.ImagesProvider.class, MediaStore.AUTHORITY);
        EditScreenFragment screen = (EditScreenFragment) in(R.id.screenContainer);
        screen.requireView().findViewById(R.id.downloadBtn).performClick();
        waitFor(() -> "Not saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Even when saving fails, the loading count returns to 0.
        assertEquals(0, activity.editor.loadingCount);
    }

    /** Sends one event to the canvas: pointer 0 at (x0, y0) and, when given, pointer 1 at (x1, y1). */
    private void touch(long downTime, int action, float... xy) {
        // Each pointer takes two values, so four values make two pointers; an odd last value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids match indexes, so pointer index 1 in the POINTER_DOWN and POINTER_UP actions is
            // pointer id 1.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Passing the same downTime to every event ties the gesture together, and the event time
        // is the current uptime. The remaining arguments give no meta or button state, a precision
        // of 1, and no device, edge flags, source or flags.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // dispatchTouchEvent must return true, meaning the canvas consumed the event.
        assertTrue(activity.editor.glView.dispatchTouchEvent(event));
        // obtain takes the event from a pool, so it is recycled after dispatch.
        event.recycle();
        // Runs what the gesture handling posted before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lifts the last finger after the 200 ms tap window, so the release is not taken for a tap. */
    private void liftAfterTapWindow(long downTime, float x, float y) throws InterruptedException {
        Thread.sleep(250);
        // The release repeats the last position, so it adds no movement.
        touch(downTime, MotionEvent.ACTION_UP, x, y);
    }

    private static void tapFirstRow(RecyclerView list) {
        // Scrolling and then idling lays out row 0 so it has a view holder; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDragAndAPinchTransformTheSelectedLayerAndLeaveTheBase() throws Exception {
        // A sticker from the stickers panel becomes the second, selected layer.
        EditScreenFragment screen = (EditScreenFragment) in(R.id.screenContainer);
        StickersBottomFragment stickers = (StickersBottomFragment) screen.getChildFragmentManager()
                .findFragmentById(R.id.bottomPanelContainer);
        // The first row of the set list opens a set, then the first row of the sticker list adds
        // that sticker.
        tapFirstRow(stickers.binding.stickerSetList);
        tapFirstRow(stickers.binding.stickerList);
        // The sticker layer arrives after the tap's own idle, hence the wait for a second layer.
        waitFor(() -> activity.editor.document.layers.size() == 2);
        Layer base = activity.editor.document.layers.get(0);
        Layer sticker = activity.editor.document.layers.get(1);
        assertTrue(sticker == activity.editor.document.activeLayer);
        // base.offset is changed in place, so a copy keeps its values from before the gestures.
        Transform baseBefore = new Transform();
        baseBefore.copyFrom(base.offset);
        float x = sticker.offset.x;
        float y = sticker.offset.y;
        float scale = sticker.offset.scale;
        // The view's zoom converts view pixels to layer offsets: with a zoom of 2, a 60-pixel drag
        // moves the layer by 30 in x.
        float zoom = activity.editor.getViewTransform().scale;

        // Drag by (60, 30) view pixels: the layer moves by that over the view's zoom.
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 100, 100);
        touch(down, MotionEvent.ACTION_MOVE, 160, 130);
        liftAfterTapWindow(down, 160, 130);
        assertEquals(x + 60 / zoom, sticker.offset.x, 0.01f);
        assertEquals(y + 30 / zoom, sticker.offset.y, 0.01f);
        // A one-finger drag leaves the scale unchanged.
        assertEquals(scale, sticker.offset.scale, 0.0001f);

        // Pinch: the fingers go from 100 to 200 pixels apart on one line, so the scale doubles.
        down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 100, 100);
        // The action carries the pointer index in its upper bits. ACTION_POINTER_DOWN (5) with
        // index 1 shifted by 8 gives 261: the second finger goes down at (200, 100).
        touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // Both fingers stay on y = 100, so the line between them keeps its angle and the rotation
        // stays 0. Meanwhile their distance grows from 100 to 200.
        touch(down, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        // ACTION_POINTER_UP (6) with index 1 gives 262: the second finger lifts, leaving pointer 0
        // for the final release.
        touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        liftAfterTapWindow(down, 100, 100);
        // Compared with the scale saved before the drag, which the drag left unchanged, the pinch
        // has doubled it.
        assertEquals(scale * 2, sticker.offset.scale, 0.0001f);
        assertEquals(0, sticker.offset.rotation, 0.0001f);

        // The base layer has not moved.
        assertEquals(baseBefore.x, base.offset.x, 0);
        assertEquals(baseBefore.y, base.offset.y, 0);
        assertEquals(baseBefore.scale, base.offset.scale, 0);
        assertEquals(baseBefore.rotation, base.offset.rotation, 0);
    }
}
