package com.norvero.core.ui.eraserBottomPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragment;
import com.norvero.texta.ui.editScreen.EditScreenFragmentTest;
import com.norvero.texta.ui.store.StoreFragment;

import app.brush.effect.stroke.BrushSettings;
import app.editor.EditorScreen;
import app.editor.AddStickerTask;
import app.masks.panel.model.MaskItem;
import c.g.a.gesture.Layer;
import c.g.a.masks.Mask;
import c.g.a.masks.MaskType;

/**
 * Issue 10 from MainActivity: an image placed through the crop screen and a sticker layer on it,
 * then the eraser panel (a stroke, undo, redo, invert) and the masks panel (a shape mask applied
 * and undone, a locked splash mask opening the store).
 */
@RunWith(RobolectricTestRunner.class)
public class EraserMasksFlowTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EditorScreen editor;
    private Layer sticker;
    private BrushSettings brush;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment panel() {
        EditScreenFragment screen = (EditScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.screenContainer);
        return screen.getChildFragmentManager().findFragmentById(R.id.bottomPanelContainer);
    }

    /**
     * Every event is its own gesture step with down time equal to event time; recycled after
     * dispatch because obtain takes it from a pool.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        editor.glView.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    @Before
    public void start() throws Exception {
        controller = EditScreenFragmentTest.startOnEditScreen();
        activity = controller.get();
        editor = activity.editor;
        // The sticker task the stickers panel queues on the GL thread.
        editor.queueEvent(new AddStickerTask(editor, "file:///android_asset/stickers/happy/0.png"));
        // Two layers: the placed image and the new sticker.
        EditScreenFragmentTest.waitFor(() -> editor.document.layers.size() == 2);
        // The new sticker becomes the active layer, which the eraser then works on.
        sticker = editor.document.activeLayer;
        assertSame(editor.document.layers.get(1), sticker);
        // The layer's eraser brush sits in its effects map under "eraserEffect"; every check below
        // reads this one object.
        brush = (BrushSettings) sticker.effects.get("eraserEffect");
        // The eraser button of the edit screen opens the eraser panel.
        activity.findViewById(R.id.eraserBtn).performClick();
        idle();
        assertTrue(panel() instanceof EraserBottomFragment);
        assertNotNull(brush.getMask());
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    /** A drag of the slider by the user to progress (of 100). */
    private static void slide(SeekBar slider, int progress) {
        slider.setProgress(progress);
        // setProgress alone reports fromUser false; the listener is called again with true, as a
        // user's drag reports it.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, progress, true);
    }

    @Test
    public void eraserSlidersStrokeUndoRedoInvert() throws Exception {
        EraserBottomFragment eraser = (EraserBottomFragment) panel();
        assertFalse(eraser.undoButton.isEnabled());

        // Each slider sets its own property of the layer's eraser brush.
        slide(eraser.sizeSlider, 50);
        slide(eraser.hardnessSlider, 30);
        slide(eraser.opacitySlider, 70);
        slide(eraser.offsetSlider, 20);
        // Each slider maps its progress of 100 straight to a fraction: 50 gives 0.5, 30 gives 0.3.
        assertEquals(0.5f, brush.getRadius(), 0f);
        assertEquals(0.3f, brush.getHardness(), 0f);
        assertEquals(0.7f, brush.getOpacity(), 0f);
        assertEquals(0.2f, (Float) brush.getValue(BrushSettings.BrushProperty.BRUSH_OFFSET), 0f);

        // Erase: eraser mode on, a stroke across the sticker goes into the brush's undo list.
        eraser.eraseButton.performClick();
        idle();
        assertTrue(editor.isEraserMode());
        assertEquals(BrushSettings.BrushMode.ERASE, brush.getBrushMode());
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Moves in the first 100 ms after the touch are ignored by the eraser tool.
        Thread.sleep(120);
        touch(MotionEvent.ACTION_MOVE, 160, 120);
        touch(MotionEvent.ACTION_MOVE, 220, 140);
        touch(MotionEvent.ACTION_UP, 220, 140);
        // The whole down, move, up sequence is one stroke and so one undo entry.
        assertEquals(1, brush.getUndo().size());
        assertTrue(brush.getRedo().isEmpty());
        assertTrue(eraser.undoButton.isEnabled());
        assertFalse(eraser.redoButton.isEnabled());

        eraser.undoButton.performClick();
        idle();
        assertTrue(brush.getUndo().isEmpty());
        assertEquals(1, brush.getRedo().size());
        assertTrue(eraser.redoButton.isEnabled());

        eraser.redoButton.performClick();
        idle();
        assertEquals(1, brush.getUndo().size());
        assertTrue(brush.getRedo().isEmpty());

        // Back in eraser mode goes to EraserPresenter alone (it shows the middle panel again); the
        // edit screen stays.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        activity.onBackPressed();
        idle();
        assertTrue(editor.isEraserMode());
        // The same fragment instance, so back neither replaced nor reloaded the edit screen.
        assertSame(screen, activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer));
        // Over an overlay, back closes only the overlay: eraser mode stays.
        activity.findViewById(R.id.settingsBtn).performClick();
        idle();
        activity.onBackPressed();
        idle();
        // fragmentContainer0 holds overlays such as settings and the store; empty means the
        // overlay closed.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0));
        assertTrue(editor.isEraserMode());

        // The tick leaves eraser mode, which the other buttons wait for; invert clears the history.
        eraser.requireView().findViewById(R.id.saveBtn).performClick();
        idle();
        assertFalse(editor.isEraserMode());
        assertTrue(eraser.invertButton.isEnabled());
        eraser.invertButton.performClick();
        idle();
        // Inverting resets both undo and redo lists, so the undo button turns off.
        assertTrue(brush.inverted);
        assertTrue(brush.getUndo().isEmpty());
        assertTrue(brush.getRedo().isEmpty());
        assertFalse(eraser.undoButton.isEnabled());

        // Other layers hidden stay hidden when the brush turns magic; the hardness slider shows the
        // magic threshold (0.1 of 0.01..0.3).
        eraser.allLayersButton.performClick();
        // Hiding the other layers happens asynchronously; waiting on the image layer's visibility
        // shows it has been applied.
        EditScreenFragmentTest.waitFor(() -> !editor.document.layers.get(0).visible);
        eraser.brushButton.performClick();
        idle();
        assertEquals(BrushSettings.BrushType.MAGIC, brush.getBrushType());
        // 0.1 on a 0.01..0.3 range gives (0.1 - 0.01) / (0.3 - 0.01) × 100 = 31.03, shown as 31.
        assertEquals(31, eraser.hardnessSlider.getProgress());
        assertFalse(brush.isShowOtherLayers());
    }

    @Test
    public void shapeMaskAppliedAndUndoneLockedSplashOpensTheStore() {
        ((EraserBottomFragment) panel()).masksButton.performClick();
        idle();
        MasksBottomFragment masks = (MasksBottomFragment) panel();
        RecyclerView list = masks.recyclerView;

        // Groups: shapes, gradients, splash, brush (and text). The shapes header unfolds into its
        // masks; its first mask loads and stands over the layer, ready to be applied.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The mask loads asynchronously; it is ready only once its texture is set and the apply
        // button shows.
        EditScreenFragmentTest.waitFor(() -> brush.getMaskTexture() != null
                && masks.deleteButton.getVisibility() == View.VISIBLE);
        assertTrue(brush.getMaskUndo().isEmpty());
        // deleteButton applies the mask here, putting one entry on the mask undo list.
        masks.deleteButton.performClick();
        idle();
        assertEquals(1, brush.getMaskUndo().size());
        assertEquals(View.VISIBLE, masks.undoButton.getVisibility());
        assertTrue(masks.undoButton.isEnabled());

        masks.undoButton.performClick();
        idle();
        assertTrue(brush.getMaskUndo().isEmpty());
        assertEquals(1, brush.getMaskRedo().size());
        assertTrue(masks.redoButton.isEnabled());
        assertFalse(masks.undoButton.isEnabled());
        // The shape applied again after the undo drops the undone one, so redo has nothing left.
        masks.deleteButton.performClick();
        idle();
        assertEquals(1, brush.getMaskUndo().size());
        assertTrue(brush.getMaskRedo().isEmpty());
        assertFalse(masks.redoButton.isEnabled());

        // Fold shapes again (its handle follows its 25 masks), unfold splash (header at 2): its
        // second mask is locked while the purchase stand-in answers unpaid.
        list.scrollToPosition(25);
        idle();
        list.findViewHolderForAdapterPosition(25).itemView.findViewById(R.id.foldBtn).performClick();
        idle();
        list.scrollToPosition(2);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Mask splash = ((MaskItem) masks.adapter.items.get(3)).mask;
        assertEquals(MaskType.SPLASH, splash.type);
        assertTrue(splash.locked);
        // Recorded before the locked tap so the checks below prove it changed no history and no
        // mask.
        int undo = brush.getMaskUndo().size(), redo = brush.getMaskRedo().size();
        Object texture = brush.getMaskTexture();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0) instanceof StoreFragment);
        assertEquals(undo, brush.getMaskUndo().size());
        assertEquals(redo, brush.getMaskRedo().size());
        // The same texture object: the locked mask was not loaded.
        assertSame(texture, brush.getMaskTexture());

        // Back closes the store, then the masks panel goes back to the eraser panel, and then the
        // edit screen asks before the loss of changes.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0));
        activity.onBackPressed();
        idle();
        assertTrue(panel() instanceof EraserBottomFragment);
        // The mask undo left the eraser's own mode, so its undo acts on strokes again.
        assertEquals(BrushSettings.BrushMode.ERASE, brush.getBrushMode());
        activity.onBackPressed();
        idle();
        // The latest dialog is the question about losing changes; leaving the edit screen waits
        // for its answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textMaskClosesTheTextEditorAndIsAppliedFromTheMasksPanel() {
        ((EraserBottomFragment) panel()).masksButton.performClick();
        idle();
        // The text header follows shapes, gradients, splash and brush; it opens the text editor.
        ((MasksBottomFragment) panel()).recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        EditTextScreenFragment text = (EditTextScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.screenContainer);
        text.editText.setText("Hi");
        text.requireView().findViewById(R.id.doneBtn).performClick();
        // Done loads the text as the layer's mask and goes back to the masks panel to apply it.
        EditScreenFragmentTest.waitFor(() -> brush.getMaskTexture() != null && !text.isAdded());
        idle();
        MasksBottomFragment masks = (MasksBottomFragment) panel();
        assertEquals(View.VISIBLE, masks.deleteButton.getVisibility());
        masks.deleteButton.performClick();
        idle();
        assertEquals(1, brush.getMaskUndo().size());
    }
}
