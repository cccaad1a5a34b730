package com.norvero.texta.ui.editScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.tipFragment.TipFragment;
import com.norvero.texta.App;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;

import app.imagepicker.ScreenType;

/**
 * The edit screen after an image is placed through the crop screen: the first-time tip, clear
 * (no, then yes) and save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreenFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    public static void waitFor(BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 10000;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts MainActivity with a shared 600x400 image and confirms the crop screen as it opens. */
    public static ActivityController<MainActivity> startOnEditScreen() throws Exception {
        App.instance.getSettings().putBoolean("showOnboarding", false);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "placed.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF208040);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment crop = activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        crop.requireView().findViewById(R.id.primaryBtn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer) instanceof EditScreenFragment
                && activity.editor.loadingCount == 0);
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
        activity.finish();
        controller.pause().stop().destroy();
    }

    @Test
    public void theTipShowsOnceAndATapClosesIt() {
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
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.editor.document.layers.size());
        assertTrue(in(R.id.screenContainer) instanceof EditScreenFragment);

        screen.requireView().findViewById(R.id.clearBtn).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.editor.document.layers.size());
        assertTrue(in(R.id.screenContainer) instanceof MainScreenFragment);
        assertTrue(activity.editor.fragmentHost.backStack.isEmpty());
    }

    @Test
    public void downloadSavesOnePngAndShowsSaved() {
        EditScreenFragment screen = (EditScreenFragment) in(R.id.screenContainer);
        screen.requireView().findViewById(R.id.downloadBtn).performClick();
        waitFor(() -> "Saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals("image/png", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString("mime_type"));
        assertEquals(0, activity.editor.loadingCount);
    }
}
