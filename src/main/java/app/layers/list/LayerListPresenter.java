package app.layers.list;

import android.os.Bundle;

import app.di.AppComponentImpl;
import app.editor.AppDocument;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;
import app.imageselection.main.SourceTab;
import app.main.EditorApi;
import app.main.AppHolder;
import app.main.FragmentHostApi;
import app.main.LayerHost;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Layer list presenter: turns row actions and bus events into layer model calls and list updates.
 */
public class LayerListPresenter
    extends MvpPresenter<LayerListView2>
    implements LayerListView, EventListener, LayerHost.SelectionListener {
    public EditorApi app;

    public LayerHost layerModel;
    public FragmentHostApi history;

    public boolean isVisible = false;
    /**
     * -1 means no row is selected; onLayerItemSelected then skips redrawing an old row.
     */
    public int selectedIndex = -1;
    /**
     * These flags record which menus are open, so dismissPendingActions closes only those.
     */
    public boolean pendingSelection = false;
    public boolean pendingLayerChange = false;

    public LayerListPresenter() {
        app = ((AppComponentImpl) AppHolder.component).getEditor();
        layerModel = app.getLayerHost();
        history = app.getFragmentHost();
    }

    public void openSelectedLayerSettings() {
        Layer item = layerModel.getEffect(selectedIndex);
        app.post(new RemoveItemRunnable(this, item));
    }

    public void removeSelectedLayer() {
        app.post(new RestoreStateRunnable(this));
        layerModel.removeAt(selectedIndex);
    }

    public void updateSelectedLayer() {
        layerModel.stop();
    }

    public void hideSelectedLayer() {
        layerModel.select(selectedIndex);
    }

    public void duplicateSelectedLayer() {
        app.post(new SaveStateRunnable(this));
        layerModel.remove(selectedIndex);
    }

    /**
     * Does nothing when neither menu is open.
     */
    public void dismissPendingActions() {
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
                dismissPendingActions();
                // Each time the list opens, selection is reset to the document's active layer.
                selectedIndex = ((AppDocument) app.getLayerHost()).activeLayer.index;
                ((LayerListView2) getViewState()).showLayerList(((AppDocument) app.getLayerHost()).layers);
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

    public void onPreviewUpdated() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void onLayerRangeUpdated(int start, int end) {
        getViewState().updateLayerItem(start);
        getViewState().updateLayerItem(end);
    }

    public void onLayerEdited(Layer layer) {
        getViewState().insertLayerItem(layer, layer.index);
    }

    public void onSelectionUpdated() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void onLayerBlendChanged(int start, int end) {
        getViewState().refreshLayerItem(start);
        getViewState().updateLayerItem(end);
    }

    public void onLayerOrderChanged(int index, int otherIndex) {
        layerModel.onEffectSelected(index);
        app.post(new ShowRangeRunnable(this, otherIndex, index));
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
            app.queueEvent(new InsertItemRunnable(this, index, oldIndex));
            app.requestRender();
        }
    }

    public void onLayerRangeSelected(int index, int otherIndex) {
        layerModel.onEffectSelected(index);
        app.post(new SwapItemsRunnable(this, index, otherIndex));
    }

    @Override
    public void refreshLayers() {
        app.queueEvent(new NotifyDataChangedRunnable(this));
        app.requestRender();
    }

    @Override
    public void onLayerFocused(int index) {
        // Dragging starts at once. If the row is not the active one, a runnable is queued and
        // update follows.
        getViewState().startDrag(index);
        if (((AppDocument) layerModel).activeLayer.index != index) {
            int oldIndex = ((AppDocument) layerModel).activeLayer.index;
            app.queueEvent(new MoveItemRunnable(this, index, oldIndex));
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
        p();
        // Registers for layer model changes; i() removes this presenter from the document's
        // listeners directly.
        layerModel.setEffectListener(this);
    }

    // Subscribes to the event bus
    public void p() {
        // Subscribes to the bus; onBusEvent reacts only to the three layer list event names.
        EventBus.register(this);
    }
}
