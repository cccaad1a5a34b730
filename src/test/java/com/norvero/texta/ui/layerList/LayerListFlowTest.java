package com.norvero.texta.ui.layerList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.layers.ColorableLayer;
import app.layers.LayerListPresenter;
import app.pages.ColorLayer;
import app.stickers.StickerLayer;
import c.g.a.gesture.Layer;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragment;
import com.norvero.texta.ui.editScreen.EditScreenFragmentTest;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;
import com.norvero.texta.ui.store.StoreFragment;

/**
 * Issue 9 from MainActivity with an image placed: the layer list's add menu adds a colour layer,
 * the stickers panel adds stickers (a premium one opens the store instead), and the list's rows
 * and menu select, reorder, hide, duplicate, delete and merge the document's layers.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerListFlowTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        controller = EditScreenFragmentTest.startOnEditScreen();
        activity = controller.get();
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    private List<Layer> layers() {
        return activity.editor.document.layers;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditScreenFragment editScreen() {
        return (EditScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
    }

    private Fragment bottomPanel() {
        return editScreen().getChildFragmentManager().findFragmentById(R.id.bottomPanelContainer);
    }

    private LayerListFragment layerList() {
        return (LayerListFragment) editScreen().getChildFragmentManager().findFragmentById(R.id.layerListContainer);
    }

    /**
     * Scrolls first so the row has a bound view holder to click.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps row i until its layer is the active one, then once more for its menu. */
    private void openMenu(RecyclerView rows, int i) {
        // A tap on an inactive row only selects it; a tap on the active row opens its menu. This
        // makes one or two taps.
        if (activity.editor.document.activeLayer.index != i) {
            tap(rows, i);
        }
        tap(rows, i);
        assertEquals(View.VISIBLE, layerList().layerItemContextMenu.getVisibility());
    }

    private void tapLayerList(int id) {
        layerList().requireView().findViewById(id).performClick();
        idle();
    }

    private void openLayerList() {
        // layersBtn toggles the list, so it is pressed only when the list is closed.
        if (!editScreen().presenter.layerListOpen) {
            editScreen().requireView().findViewById(R.id.layersBtn).performClick();
            idle();
        }
        assertEquals(View.VISIBLE, layerList().requireView().getVisibility());
    }

    /** Opens the set at position setIndex of the stickers panel (sorted by name) and taps sticker i. */
    private void tapSticker(int setIndex, int i) {
        StickersBottomFragment stickers = (StickersBottomFragment) bottomPanel();
        RecyclerView sets = stickers.binding.stickerSetList;
        // The set is tapped only when a different set is selected.
        if (stickers.presenter.selectedIndex != setIndex) {
            tap(sets, setIndex);
        }
        tap(stickers.binding.stickerList, i);
    }

    /**
     * Adds a colour layer from the list's add menu, taps the strip's 7th colour and goes back to
     * the stickers panel with the button that reads "done", which keeps that colour.
     */
    private void addColourLayer() {
        openLayerList();
        tapLayerList(R.id.addLayerBtn);
        tapLayerList(R.id.colorBtn);
        assertTrue(bottomPanel() instanceof ColorLayerBottomFragment);
        ColorLayerBottomFragment panel = (ColorLayerBottomFragment) bottomPanel();
        // Opened, the panel leaves the new layer white, the first colour under the mark; the last
        // colour scrolls under it too.
        RecyclerView strip = panel.binding.colorList;
        assertEquals(0xFFFFFFFF, ((ColorLayer) activity.editor.document.activeLayer).color);
        // The colour under the mark is the strip item found at the panel's centre x and the
        // strip's mid-height.
        assertEquals(0, strip.getChildAdapterPosition(strip.findChildViewUnder(panel.getCenterX(), strip.getHeight() / 2)));
        // 100000 px is more than any strip width, so the scroll stops at the end.
        strip.scrollBy(100000, 0);
        assertEquals(strip.getAdapter().getItemCount() - 1,
                strip.getChildAdapterPosition(strip.findChildViewUnder(panel.getCenterX(), strip.getHeight() / 2)));
        // Position 6 is the 7th colour, checked at the end of this method.
        tap(panel.binding.colorList, 6);
        // Back and done are told apart by their drawable, so the click goes to the button showing
        // btn_word_done whatever its field.
        for (View button : new View[]{panel.binding.backButton, panel.binding.doneButton}) {
            if (shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId() == R.drawable.btn_word_done) {
                button.performClick();
            }
        }
        idle();
        assertTrue(bottomPanel() instanceof StickersBottomFragment);
        assertEquals(0xFFFFB800, ((ColorLayer) activity.editor.document.activeLayer).color);
    }

    @Test
    public void colourLayerAndStickersAreAddedAndAPremiumStickerOpensTheStore() {
        assertEquals(1, layers().size());
        addColourLayer();
        assertEquals(2, layers().size());
        // The new layer is added on top of the base, at index 1.
        assertTrue(layers().get(1) instanceof ColorableLayer);

        // Sets sorted by name: Frame, Hand drawn, Happy, Love, Nude, ...
        tapSticker(0, 0);
        tapSticker(0, 1);
        assertEquals(4, layers().size());
        assertTrue(layers().get(2) instanceof StickerLayer);
        assertTrue(layers().get(3) instanceof StickerLayer);

        // Set position 4 is premium: the tap opens the store overlay and adds no layer.
        tapSticker(4, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0) instanceof StoreFragment);
        assertEquals(4, layers().size());
    }

    @Test
    public void theListSelectsReordersHidesDuplicatesDeletesAndMerges() throws Exception {
        addColourLayer();
        tapSticker(0, 0);
        tapSticker(0, 1);
        // A snapshot of the layer objects; later checks compare by identity.
        List<Layer> before = new ArrayList<>(layers());
        openLayerList();
        RecyclerView rows = layerList().recyclerView;

        // Select: a tap on another row makes that layer active.
        tap(rows, 1);
        assertSame(before.get(1), activity.editor.document.activeLayer);

        // Reorder: a long press on row 3 selects it and starts the drag; the drag onto row 1 is
        // handed to the list's ItemTouchHelper callback as the helper does.
        rows.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        idle();
        assertSame(before.get(3), activity.editor.document.activeLayer);
        // Reads ItemTouchHelper's private mCallback by reflection, so this depends on that
        // androidx field name.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(layerList().itemTouchHelper);
        RecyclerView.ViewHolder dragged = rows.findViewHolderForAdapterPosition(3);
        RecyclerView.ViewHolder target = rows.findViewHolderForAdapterPosition(1);
        // Calls follow the helper's order: onMove accepts the move, then onMoved, then clearView
        // when the drag ends.
        assertTrue(drag.onMove(rows, dragged, target));
        drag.onMoved(rows, dragged, 3, target, 1, 0, 0);
        drag.clearView(rows, dragged);
        idle();
        // Moving row 3 to row 1 shifts rows 1 and 2 up one place: [0, 3, 1, 2].
        assertEquals(List.of(before.get(0), before.get(3), before.get(1), before.get(2)), layers());
        // The active layer follows the moved layer to index 1.
        assertEquals(1, activity.editor.document.activeLayer.index);

        // Hide: a tap on the active row opens its menu.
        Layer moved = before.get(3);
        openMenu(rows, 1);
        tapLayerList(R.id.showHideBtn);
        assertFalse(moved.visible);
        // The menu closes after an action without removing the layer.
        assertEquals(View.INVISIBLE, layerList().layerItemContextMenu.getVisibility());
        assertEquals(4, layers().size());

        // Duplicate the colour layer (row 2): the copy goes right above it.
        openMenu(rows, 2);
        // The copy goes in at index 3 and the original stays at 2.
        tapLayerList(R.id.cloneBtn);
        assertEquals(5, layers().size());
        assertSame(before.get(1), layers().get(2));
        Layer copy = layers().get(3);
        assertFalse(before.contains(copy));

        // Delete the copy.
        openMenu(rows, 3);
        tapLayerList(R.id.deleteBtn);
        // Deleting the copy restores the order from before the duplicate.
        assertEquals(List.of(before.get(0), before.get(3), before.get(1), before.get(2)), layers());

        // Merge the top sticker down: it is drawn onto the base and dropped.
        openMenu(rows, 3);
        // Merge drops the top layer (before.get(2)), leaving three layers.
        tapLayerList(R.id.unionBtn);
        assertEquals(List.of(before.get(0), before.get(3), before.get(1)), layers());
    }

    @Test
    public void theListShownAgainAfterTheTextEditorOffersEditOnlyForATextLayer() {
        tapSticker(0, 0);
        openLayerList();
        // The first list's presenter is kept to check later that it no longer reacts.
        LayerListPresenter first = layerList().presenter;
        tapLayerList(R.id.addLayerBtn);
        // Opens the text editor in screenContainer; cancel returns without adding a text layer.
        tapLayerList(R.id.textBtn);
        activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer).requireView()
                .findViewById(R.id.cancelBtn).performClick();
        idle();
        // A new list with the sticker active: its menu has no "edit", which would replace it by text.
        openLayerList();
        // Row 1 is the sticker, since the text editor was cancelled.
        openMenu(layerList().recyclerView, 1);
        assertEquals(View.GONE, layerList().editBtn.getVisibility());
        // The first list's presenter left the bus with its list: closing the new list no longer
        // reaches it, and its flag stays as that list left it.
        editScreen().requireView().findViewById(R.id.layersBtn).performClick();
        idle();
        assertTrue(first.isVisible);
    }

    @Test
    public void theCopyButtonWhileTheListIsOpenShowsTheCopyInTheList() {
        addColourLayer();
        openLayerList();
        editScreen().requireView().findViewById(R.id.copyBtn).performClick();
        idle();
        assertEquals(3, layers().size());
        // List.equals compares element by element, so the adapter must hold the same layers in the
        // same order.
        assertEquals(layers(), layerList().layerAdapter.items);
    }

    @Test
    public void backOnTheImageSourceScreenForAnotherPhotoReturnsToTheEditScreen() {
        // This first back closes the tip overlay and not the screen.
        activity.onBackPressed(); // closes the first-time tip
        idle();
        openLayerList();
        tapLayerList(R.id.addLayerBtn);
        tapLayerList(R.id.galleryBtn);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer) instanceof MainScreenFragment);
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer) instanceof EditScreenFragment);
        // Back from the image source screen must not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
