/*
 * Exercises the text editor screen over an edit screen that already holds one placed image layer.
 * openTextEditor reaches the editor through the layer list's text action, and addText types, picks
 * a font row and confirms, then waits until the edit screen is back with no load pending. The
 * tests cover text layers added to the document, editing an existing layer's text, line spacing
 * and colour, loading a font from a file URI, the dropper colour read from the GL canvas through a
 * GLES20 shadow, and the two font tips that show only once.
 */
package com.norvero.core.ui.editTextScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.opengl.GLES20;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.Buffer;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowToast;

import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragment;
import com.norvero.texta.ui.editScreen.EditScreenFragmentTest;
import com.norvero.texta.ui.layerList.LayerListFragment;

import c.g.a.gesture.Layer;
import c.g.a.gesture.TextLayer;

/**
 * The text editor, opened from the layer list over a placed image: two texts in two fonts, an
 * edit of the first, and a font file from the device (accepted) and a text file (refused).
 */
@RunWith(RobolectricTestRunner.class)
public class EditTextScreenFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The returned controller already shows the edit screen with one layer in the document, so
        // text layers start at index 1.
        controller = EditScreenFragmentTest.startOnEditScreen();
        activity = controller.get();
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
    }

    private EditTextScreenFragment openTextEditor() {
        EditScreenFragment edit = (EditScreenFragment) screen();
        // The layer list opens by itself only the first time; later the layers button opens it.
        if (!edit.presenter.layerListOpen) {
            // Without this tap, later calls would find no LayerListFragment in its container and
            // the cast below would fail.
            edit.requireView().findViewById(R.id.layersBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        LayerListFragment list = (LayerListFragment) edit.getChildFragmentManager().findFragmentById(R.id.layerListContainer);
        // onTextClick is called directly with a null argument; the editor only replaces the edit
        // screen after the looper idles.
        list.onTextClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        return (EditTextScreenFragment) screen();
    }

    /** Types the text, picks the font row by a tap, and confirms. */
    private void addText(String text, int font) {
        EditTextScreenFragment editor = openTextEditor();
        editor.editText.setText(text);
        editor.requireView().findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fonts = editor.fontsRV;
        // Measure and layout give the font list real children, which
        // findViewHolderForAdapterPosition needs in order to return a holder.
        fonts.measure(0, 0);
        fonts.layout(0, 0, 1000, 1000);
        fonts.findViewHolderForAdapterPosition(font).itemView.findViewById(R.id.text).performClick();
        editor.requireView().findViewById(R.id.doneBtn).performClick();
        // Confirm adds the layer asynchronously, so the wait needs both the edit screen back and
        // loadingCount at zero.
        EditScreenFragmentTest.waitFor(() -> screen() instanceof EditScreenFragment && activity.editor.loadingCount == 0);
    }

    @Test
    public void twoTextsInTwoFontsThenAnEditKeepsThePlace() {
        addText("Hello", 0);
        addText("World", 1);
        java.util.List<Layer> layers = activity.editor.document.layers;
        // The image layer is at index 0, so the two texts become layers 1 and 2 and the count is
        // three.
        assertEquals(3, layers.size());
        TextLayer first = (TextLayer) layers.get(1);
        TextLayer second = (TextLayer) layers.get(2);
        assertEquals("Hello", first.style.text);
        assertEquals("World", second.style.text);
        assertNotEquals(first.style.fontName, second.style.fontName);

        // Edit the first text layer: select it and open the editor with "editTextLayer".
        activity.editor.document.activateLayer(1);
        android.os.Bundle args = new android.os.Bundle();
        // With editTextLayer set, the editor loads the active layer's text instead of a blank one,
        // which is why the field starts as Hello.
        args.putBoolean("editTextLayer", true);
        activity.editor.fragmentHost.navigateToWithArgs(app.imagepicker.ScreenType.EDIT_TEXT, args);
        shadowOf(Looper.getMainLooper()).idle();
        EditTextScreenFragment editor = (EditTextScreenFragment) screen();
        assertEquals("Hello", editor.editText.getText().toString());
        editor.editText.setText("Hi");
        // Line spacing 2 (the slider's 75 of 100) goes with the text into the layer.
        editor.requireView().findViewById(R.id.btn7).performClick();
        // The listener is called directly with fromUser true, so the editor handles it as a user
        // drag of the slider.
        shadowOf(editor.spacingSlider).getOnSeekBarChangeListener().onProgressChanged(editor.spacingSlider, 75, true);
        // And red from the colour strip.
        editor.requireView().findViewById(R.id.btn2).performClick();
        editor.colorsRV.measure(0, 0);
        editor.colorsRV.layout(0, 0, 2000, 200);
        // Position 2 of the colour strip gives the colour that is checked later as the text colour
        // 0xFFF44336.
        editor.colorsRV.findViewHolderForAdapterPosition(2).itemView.performClick();
        editor.requireView().findViewById(R.id.doneBtn).performClick();
        EditScreenFragmentTest.waitFor(() -> screen() instanceof EditScreenFragment && activity.editor.loadingCount == 0);
        // The edit works in place: the count stays at three, the layer keeps index 1, and the
        // second text layer is still the same object.
        assertEquals(3, layers.size());
        assertEquals("Hi", ((TextLayer) layers.get(1)).style.text);
        assertEquals(2f, ((TextLayer) layers.get(1)).style.lineSpacing, 0.001f);
        assertEquals(1, layers.get(1).index);
        assertSame(second, layers.get(2));
        // The edited layer is the active one (its row shows it, and its eraser works on it as on the active layer).
        assertTrue(layers.get(1).active);
        assertSame(layers.get(1), activity.editor.document.activeLayer);
        // Reopening the editor on the edited layer shows its stored spacing and colour, so both
        // were saved into the layer itself and not only held by the closed editor.
        activity.editor.fragmentHost.navigateToWithArgs(app.imagepicker.ScreenType.EDIT_TEXT, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, ((EditTextScreenFragment) screen()).editText.getLineSpacingMultiplier(), 0.001f);
        assertEquals(0xFFF44336, ((EditTextScreenFragment) screen()).editText.getCurrentTextColor());
    }

    @Test
    public void aFontFileIsAcceptedAndATextFileRefused() throws Exception {
        EditTextScreenFragment editor = openTextEditor();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File font = new File(dir, "MyFont.ttf");
        // A real TrueType file is copied from the host's font directory, so this test needs that
        // file on the machine that runs it.
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSansMono-Oblique.ttf").toPath(), font.toPath());
        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "not a font".getBytes());

        int before = editor.presenter.fontItems.size();
        // A file that does not parse as a font shows the unsupported-font toast and leaves the
        // font list at its old size.
        editor.presenter.onUriReceived(Uri.fromFile(text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.unsupportedFontError), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, editor.presenter.fontItems.size());

        // A valid font adds one list entry, becomes the style's font under the file name without
        // its extension, and is copied into userFonts with a .font extension.
        editor.presenter.onUriReceived(Uri.fromFile(font));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, editor.presenter.fontItems.size());
        assertEquals("MyFont", editor.presenter.style.fontName);
        assertTrue(new File(activity.getFilesDir(), "userFonts/MyFont.font").exists());
    }

    /** Records where the canvas is read (glReadPixels does nothing under Robolectric). */
    @Implements(GLES20.class)
    public static class ReadPixelsShadow extends ShadowGLES20 {
        /**
         * Both start at -1 so an unset value shows up as a mismatch; volatile lets a write made on
         * the GL thread be seen by the test thread.
         */
        static volatile int readX = -1, readY = -1;

        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            readX = x;
            readY = y;
        }
    }

    @Test
    @Config(shadows = ReadPixelsShadow.class)
    public void theDropperColourBecomesTheTextColour() {
        EditTextScreenFragment editor = openTextEditor();
        // After this tap the dropper is shown over the canvas, as the visibility check below
        // confirms.
        editor.requireView().findViewById(R.id.btn9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.norvero.core.ui.views.DropperView dropper = activity.editor.dropper;
        assertEquals(android.view.View.VISIBLE, dropper.getVisibility());
        // Drag the dropper and lift the finger: the colour read at its final place is handed on.
        long t = android.os.SystemClock.uptimeMillis();
        float x = dropper.getPos().x, y = dropper.getPos().y;
        dropper.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        dropper.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x + 30, y + 40, 0));
        dropper.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x + 30, y + 40, 0));
        // The dropper hides once the colour has been read, so the wait ends only after the read.
        EditScreenFragmentTest.waitFor(() -> dropper.getVisibility() != android.view.View.VISIBLE);
        assertEquals(x + 30, dropper.getPos().x, 0.01f);
        // The canvas pixel under the dropper is read: the view's pan removed, its zoom divided out.
        app.model2.Transform view = activity.editor.renderer.viewTransform;
        // A screen point maps to the canvas by removing the pan and dividing by the zoom: x 130
        // with view.x 10 and scale 2 gives (130 - 10) / 2 = 60.
        assertEquals((int) ((x + 30 - view.x) / view.scale), ReadPixelsShadow.readX);
        assertEquals((int) ((y + 40 - view.y) / view.scale), ReadPixelsShadow.readY);
        // The colour that was read reaches both the presenter's style and the text field's colour.
        assertEquals(dropper.getColor(), editor.presenter.style.color);
        assertEquals(dropper.getColor(), editor.editText.getCurrentTextColor());
    }

    @Test
    public void theTwoFontTipsShowOnceEach() {
        String tapTip = activity.getString(R.string.tapToChooseFontTip);
        String scrollTip = activity.getString(R.string.scrollToApplyFontTip);
        EditTextScreenFragment editor = openTextEditor();
        // The tap tip shows when the editor opens, and the scroll tip shows on the first font
        // choice.
        assertEquals(tapTip, String.valueOf(ShadowToast.getTextOfLatestToast()));
        editor.requireView().findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.fontsRV.measure(0, 0);
        editor.fontsRV.layout(0, 0, 1000, 1000);
        editor.fontsRV.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        assertEquals(scrollTip, String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The toast record is reset so that the final check sees only later toasts; a second font
        // choice and a reopen must add no tip.
        ShadowToast.reset();
        editor.fontsRV.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text).performClick();
        editor.requireView().findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof EditScreenFragment);
        openTextEditor();
        // After cancel and reopen neither tip appears, so each one shows only the first time.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
