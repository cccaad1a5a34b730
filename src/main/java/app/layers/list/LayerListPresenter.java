package app.layers.list;

import android.os.Bundle;

import app.di.AppComponentImpl;
import app.editor.AppDocument;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;
import app.imageselection.main.SourceTab;
import app.main.AppEventBus;
import app.main.AppHolder;
import app.main.FragmentHostApi;
import app.main.LayerHost;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Layer list presenter: turns row actions and bus events into layer model calls and list updates.
 */
public class LayerListPresenter
    extends MvpPresenter<LayerListView>
    implements LayerListener, EventListener, LayerHost.SelectionListener {
    public AppEventBus app;

    public LayerHost layerModel;
    public FragmentHostApi history;

    public boolean isVisible = false;
    /**
     * -1 means no row is selected; onLayerItemSelected then skips redrawing an old row.
     */
    public int selectedIndex = -1;
    /**
     * These flags record which menus are open, so hideMenus closes only those.
     */
    public boolean pendingSelection = false;
    public boolean pendingLayerChange = false;

    public LayerListPresenter() {
        app = ((AppComponentImpl) AppHolder.component).getConfig();
        layerModel = app.getLayerHost();
        history = app.getFragmentHost();
    }

    public void duplicateSelectedLayer() {
        Layer item = layerModel.getEffect(selectedIndex);
        app.post(new LayerDuplicatedRunnable(this, item));
    }

    public void deleteSelectedLayer() {
        app.post(new LayerDeletedRunnable(this));
        layerModel.removeAt(selectedIndex);
    }

    public void reloadLayers() {
        layerModel.stop();
    }

    public void hideSelectedLayer() {
        layerModel.select(selectedIndex);
    }

    public void mergeSelectedLayer() {
        app.post(new LayerMergedRunnable(this));
        layerModel.remove(selectedIndex);
    }

    /**
     * Does nothing when neither menu is open.
     */
    public void hideMenus() {
        if (pendingSelection) {
            pendingSelection = false;
            getViewState().setAddBtnContextMenuVisible(false);
        }
        if (pendingLayerChange) {
            pendingLayerChange = false;
            getViewState().hideLayerItemContextMenu();
        }
    }

    /**
     * Arguments for the image source screen: back button shown; bottom panel, controls panel and
     * settings hidden.
     */
    public Bundle createArguments(SourceTab sourceTab) {
        Bundle args = new Bundle();
        args.putSerializable("imageSource", sourceTab);
        args.putBoolean("showBackBtn", true);
        args.putBoolean("showBottomPanel", false);
        args.putBoolean("showControlsPanel", false);
        args.putBoolean("showSettings", false);
        return args;
    }

    @Override
    public void onLayerMoved(int from, int to) {
        // Remove then add shifts the layers in between. Moving 3 to 0 puts the old 0..2 at 1..3,
        // and reindexLayers runs afterwards.
        AppDocument document = (AppDocument) layerModel;
        Layer item = document.layers.remove(from);
        document.layers.add(to, item);
        document.reindexLayers();
    }

    @Override
    public void onLayerItemSelected(Layer layer) {
        // The previous row is redrawn first, then the new one; while nothing is selected (-1) only
        // the new one is.
        if (selectedIndex != -1) {
            getViewState().updateLayerItem(selectedIndex);
        }
        selectedIndex = layer.index;
        getViewState().updateLayerItem(layer.index);
    }

    // EventListener

    @Override
    public void handleMsg(Event event) {
        // Event names other than these three are ignored.
        switch (event.name) {
            case "showLayerList": {
                isVisible = true;
                hideMenus();
                // Each time the list opens, selection is reset to the document's active layer.
                selectedIndex = ((AppDocument) app.getLayerHost()).activeLayer.index;
                ((LayerListView) getViewState()).showLayerList(((AppDocument) app.getLayerHost()).layers);
                break;
            }
            case "hideLayerList": {
                isVisible = false;
                getViewState().hideLayerList();
                break;
            }
            case "updateLayerItems": {
                // Refreshes only while shown; opening the list passes the current layers anyway.
                if (!isVisible) {
                    break;
                }
                getViewState().refresh();
                break;
            }
        }
    }

    public void onLayerDeleted() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void onLayerSelectionChanged(int start, int end) {
        getViewState().updateLayerItem(start);
        getViewState().updateLayerItem(end);
    }

    public void onLayerDuplicated(Layer layer) {
        getViewState().insertLayerItem(layer, layer.index);
    }

    public void onLayerMerged() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void onDraggedLayerSelected(int start, int end) {
        getViewState().refreshLayerItem(start);
        getViewState().updateLayerItem(end);
    }

    public void selectLayer(int index, int otherIndex) {
        layerModel.onEffectSelected(index);
        app.post(new LayerSelectedRunnable(this, otherIndex, index));
    }

    @Override
    public void onLayerSelected(final int index) {
        // Tapping the active row opens its context menu, except row 0, which never gets one.
        // Tapping another row queues a runnable and then calls update.
        if (((AppDocument) layerModel).activeLayer.index == index) {
            if (index != 0) {
                pendingLayerChange = true;
                getViewState().showLayerItemContextMenu(index);
            }
        } else {
            int oldIndex = ((AppDocument) layerModel).activeLayer.index;
            app.queueEvent(new SelectLayerRunnable(this, index, oldIndex));
            app.requestRender();
        }
    }

    public void selectDraggedLayer(int index, int otherIndex) {
        layerModel.onEffectSelected(index);
        app.post(new DraggedLayerSelectedRunnable(this, index, otherIndex));
    }

    @Override
    public void refreshLayers() {
        app.queueEvent(new ReloadLayersRunnable(this));
        app.requestRender();
    }

    @Override
    public void onLayerLongPressed(int index) {
        // Dragging starts at once. If the row is not the active one, a runnable is queued and
        // update follows.
        getViewState().startDrag(index);
        if (((AppDocument) layerModel).activeLayer.index != index) {
            int oldIndex = ((AppDocument) layerModel).activeLayer.index;
            app.queueEvent(new SelectDraggedLayerRunnable(this, index, oldIndex));
            app.requestRender();
        }
    }

    // Stops listening to the layer model and the event bus
    @Override
    public void onDestroy() {
        ((AppDocument) layerModel).listeners.remove(this);
        EventBus.remove(this);
    }

    // Starts listening to the layer model
    @Override
    public void onFirstViewAttach() {
        subscribeToEvents();
        // Registers for layer model changes; onDestroy removes this presenter from the document's
        // listeners directly.
        layerModel.setEffectListener(this);
    }

    // Subscribes to the event bus
    public void subscribeToEvents() {
        // Subscribes to the bus; handleMsg reacts only to the three layer list event names.
        EventBus.register(this);
    }
}
