/*
 * Drives the color-layer bottom panel. On first attach it builds colorItems from PALETTE and
 * tracks one selected index. On each new choice it redraws the old and new items in the view and
 * queues a fill of the active layer on the host, followed by glView.requestRender. Between
 * onFirstViewAttach and onDestroy it listens to layer selection on host.document. Both a layer
 * selection and a back press switch the panel to stickers and queue a refresh of the layer list.
 */
package colorlayer.presenter;

import android.graphics.Color;

import app.main.LayerHost;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;
import c.g.a.gesture.Layer;
import app.editor.EditorScreen;
import app.pages.ColorLayer;
import app.ui.colors.picker.ColorItem;
import app.ui.colors.picker.ColorSelectListener;

import com.arellomobile.mvp.MvpPresenter;

import app.di.AppComponentImpl;
import app.main.AppHolder;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class ColorLayerPresenter extends MvpPresenter<ColorLayerView> implements ColorSelectListener, EventListener, LayerHost.SelectionListener {
    /**
     * onFirstViewAttach parses these in order into colorItems. Index 0 is the initial selection, so the array
     * must stay non-empty.
     */
    public static final String[] PALETTE = new String[]{
            "#ffffff","#000000","#252525","#979797","#D8D8D8","#FDDF92",
            "#FFB800","#FD8900","#E48A02","#8A4400","#7F0101","#770D25",
            "#52002B","#9A2E67","#B74D73","#B23E58","#BB5C50","#FF8888",
            "#F9BEC0","#E6BDFF","#876F88","#8D4E62","#554970","#704585",
            "#42254F","#2C2B63","#030D64","#4E5C8D","#4D8BB7","#AADBEB",
            "#A0FFDD","#9DFFA1","#22A073","#155A42","#134447","#003002",
            "#307837","#AFDD4D","#7F8000","#B7A04D","#A57803" };

    /**
     * Gives the document, event queue and glView used by the actions below.
     */
    public EditorScreen host;
    public int selectedIndex = 0;
    public List<ColorItem> colorItems = new ArrayList<ColorItem>();
    /**
     * Stays white unless the active layer is a ColorLayer at construction. paintLayer paints with
     * this value.
     */
    public int layerColor = Color.WHITE;

    public ColorLayerPresenter() {

        // Both casts assume these concrete types, so any other component or editor type throws
        // ClassCastException here.
        host = (EditorScreen) ((AppComponentImpl) AppHolder.component).getEditor();

        // remember the color the active layer had before editing
        Layer activeLayer = host.document.activeLayer;
        if (activeLayer instanceof ColorLayer) {
            layerColor = ((ColorLayer) activeLayer).color;
        }

    }

    /**
     * ApplyColorRunnable calls this from the host queue. A non-ColorLayer active layer is left
     * untouched, and colorItems must already be filled or get throws.
     */
    public void applySelectedColor() {
        Layer activeLayer = host.document.activeLayer;
        if (activeLayer instanceof ColorLayer) {
            ((ColorLayer) activeLayer).fill(colorItems.get(selectedIndex).color);
        }
    }

    public void refreshLayers() {
        host.document.renderThumbnail(host.document.activeLayer, false);
        host.postEvent(new SimpleEvent("updateLayerItems", "layerList", ThreadType.MAIN));
    }

    public void openStickerPicker() {
        host.postEvent(new SetBottomPanelEvent(new StickersBottomFragment()));
        // Queued after the panel event, so the thumbnail rerender and the layer-list update run
        // later from the host queue.
        host.queueEvent(new RefreshLayersRunnable(this));
    }

    @Override
    public void onLayerItemSelected(Layer layer) {
        openStickerPicker();
    }

    @Override
    public void handleMsg(Event event) {
        EventBus.post(this, event);
    }

    @Override
    public void onColorSelected(ColorItem item, int index) {

        // Choosing the current item again does nothing: there is no item refresh and no repaint.
        if (selectedIndex == index) return;

        // Example: with 0 selected and index 5, item 0 is cleared and redrawn, then item 5 is
        // flagged, redrawn and made active. The index must lie in 0..40, one per PALETTE entry.
        colorItems.get(selectedIndex).selected = false;
        getViewState().refreshItem(selectedIndex);

        selectedIndex = index;
        colorItems.get(selectedIndex).selected = true;
        getViewState().refreshItem(selectedIndex);
        getViewState().setActiveItem(selectedIndex);

        // RedrawRunnable calls applyCurrentColor from the host queue, and requestRender asks
        // glView for a frame showing the new fill.
        host.queueEvent(new RedrawRunnable(this));
        host.glView.requestRender();

    }

    /**
     * The layer must be a ColorLayer or the cast throws ClassCastException. It is filled with
     * layerColor, which is captured once in the constructor.
     */
    public void paintLayer(Layer layer) {
        ((ColorLayer)layer).fill(layerColor);
    }

    @Override
    public void onDestroy() {
        // Undoes the addSelectionListener call made in onFirstViewAttach.
        host.document.listeners.remove(this);
    }

    @Override
    public void onFirstViewAttach() {
        for(String hex: PALETTE) {
            colorItems.add(new ColorItem(Color.parseColor(hex)));
        }

        // Only the flag changes here. setColorItems then hands the view state this same list, so
        // later flag changes appear when refreshItem runs.
        colorItems.get(selectedIndex).selected = true;
        getViewState().setColorItems(colorItems);

        host.document.addSelectionListener(this);
    }

    @Override
    public void handleBackPressed() {
        openStickerPicker();
    }

    public void reloadLayers() {
        host.document.renderThumbnail(host.document.activeLayer, false);
        host.postEvent(new SimpleEvent("updateLayerItems", "layerList", ThreadType.MAIN));
    }

    public void applyDropperColor(int color) {
        // Layers other than ColorLayer are ignored. For a ColorLayer, color reaches fill
        // unchanged.
        Layer activeLayer = host.document.activeLayer;
        if (activeLayer instanceof ColorLayer) {
            // The fill runs later from the host queue; requestRender asks glView for a new frame.
            host.queueEvent(new ApplyLayerColorRunnable(activeLayer, color));
            host.glView.requestRender();
        }
    }

    public void applyCurrentColor() {
        Layer activeLayer = host.document.activeLayer;
        if (activeLayer instanceof ColorLayer) {
            ((ColorLayer) activeLayer).fill(colorItems.get(selectedIndex).color);
        }
    }

    public void selectColor(int index) {

        // Unlike onColorSelected, this path skips setActiveItem and queues ApplyColorRunnable,
        // which fills through applySelectedColor.
        if (selectedIndex == index) return;

        colorItems.get(selectedIndex).selected = false;
        getViewState().refreshItem(selectedIndex);

        selectedIndex = index;
        colorItems.get(selectedIndex).selected = true;
        getViewState().refreshItem(selectedIndex);

        host.queueEvent(new ApplyColorRunnable(this));
        host.glView.requestRender();

    }

}
