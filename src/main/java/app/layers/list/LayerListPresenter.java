/*
 * Drives the layer list screen: it turns row taps, long presses and drags into layer model calls
 * and keeps the list view in step. Taps and long presses on a row other than the active one queue
 * a runnable on the editor and request a render; the selection is applied through selectLayer or
 * selectDraggedLayer, which activate the layer and post a follow-up that refreshes the affected
 * rows. Bus events show, hide or refresh the list, with refreshes ignored while it is hidden.
 * selectedIndex is the row that delete, merge and hide act on, so it must match the active layer
 * before those run.
 */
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

public class LayerListPresenter
    extends MvpPresenter<LayerListView>
    implements LayerListener, EventListener, LayerHost.SelectionListener {
    /**
     * Obtained from the app-wide component in the constructor; host and fragmentHost are both read
     * from it.
     */
    public EditorApi editor;

    public LayerHost host;
    public FragmentHostApi fragmentHost;

    /**
     * Set by showLayerList and cleared by hideLayerList; while false, updateLayerItems events are
     * dropped.
     */
    public boolean isVisible = false;
    /**
     * -1 means no row is selected yet; onLayerItemSelected then skips refreshing an old row.
     */
    public int selectedIndex = -1;
    /**
     * These flags record which menus are open, so hideMenus closes only those.
     */
    public boolean addMenuShown = false;
    public boolean layerMenuShown = false;

    public LayerListPresenter() {
        editor = ((AppComponentImpl) AppHolder.component).getEditor();
        host = editor.getLayerHost();
        fragmentHost = editor.getFragmentHost();
    }

    public void duplicateSelectedLayer() {
        // The duplicate comes back from the host and is handed to the posted runnable, which is
        // expected to insert its row at the duplicate's own index.
        Layer item = host.duplicateLayer(selectedIndex);
        editor.post(new LayerDuplicatedRunnable(this, item));
    }

    public void deleteSelectedLayer() {
        // The runnable is posted before deleteLayer runs; onLayerDeleted removes the row at
        // selectedIndex, so that field must not change in between.
        editor.post(new LayerDeletedRunnable(this));
        host.deleteLayer(selectedIndex);
    }

    public void reloadLayers() {
        host.updateLayerCaches();
    }

    public void hideSelectedLayer() {
        host.hideLayer(selectedIndex);
    }

    public void mergeSelectedLayer() {
        // As with delete, the row removal keys on selectedIndex, which is read again when
        // onLayerMerged runs.
        editor.post(new LayerMergedRunnable(this));
        host.mergeIntoBase(selectedIndex);
    }

    public void hideMenus() {
        // Each menu is closed only if its flag says it is open, and the flag is cleared first, so
        // calling this twice closes nothing the second time.
        if (addMenuShown) {
            addMenuShown = false;
            getViewState().setAddBtnContextMenuVisible(false);
        }
        if (layerMenuShown) {
            layerMenuShown = false;
            getViewState().hideLayerItemContextMenu();
        }
    }

    public Bundle createArguments(SourceTab sourceTab) {
        // Builds arguments for an image source screen: the chosen tab under imageSource, a back
        // button on, and bottom panel, controls panel and settings all off.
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
        // Moves a layer inside the document's list by removing then inserting it. For layers
        // A,B,C,D and from 0, to 2: removal leaves B,C,D and insertion gives B,C,A,D.
        // reindexLayers runs last, once the new order is in place.
        AppDocument document = (AppDocument) host;
        Layer item = document.layers.remove(from);
        document.layers.add(to, item);
        document.reindexLayers();
    }

    @Override
    public void onLayerItemSelected(Layer layer) {
        // The previously selected row is refreshed first so it loses its highlight before the new
        // row gains it.
        if (selectedIndex != -1) {
            getViewState().updateLayerItem(selectedIndex);
        }
        selectedIndex = layer.index;
        getViewState().updateLayerItem(layer.index);
    }

    // EventListener

    @Override
    public void handleMsg(Event event) {
        // Names other than the three below fall through with no effect.
        switch (event.name) {
            case "showLayerList": {
                isVisible = true;
                hideMenus();
                // Reopening the list resets the selection to the document's active layer,
                // discarding any earlier selectedIndex.
                selectedIndex = ((AppDocument) editor.getLayerHost()).activeLayer.index;
                getViewState().showLayerList(((AppDocument) editor.getLayerHost()).layers);
                break;
            }
            case "hideLayerList": {
                isVisible = false;
                getViewState().hideLayerList();
                break;
            }
            case "updateLayerItems": {
                if (!isVisible) {
                    // A hidden list is not refreshed; showLayerList rebuilds it from the current
                    // layers when it opens again.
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

    public void onLayerSelectionChanged(int oldPosition, int newPosition) {
        // Both the old and new rows are rebound so the highlight moves from one to the other.
        getViewState().updateLayerItem(oldPosition);
        getViewState().updateLayerItem(newPosition);
    }

    public void onLayerDuplicated(Layer layer) {
        getViewState().insertLayerItem(layer, layer.index);
    }

    public void onLayerMerged() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void onDraggedLayerSelected(int index, int previousIndex) {
        // The dragged row is refreshed and the previous one updated, since the drag has already
        // started on the new row.
        getViewState().refreshLayerItem(index);
        getViewState().updateLayerItem(previousIndex);
    }

    public void selectLayer(int index, int previousIndex) {
        // The layer is activated before the runnable is posted; note the runnable takes the
        // previous index first, unlike selectDraggedLayer.
        host.activateLayer(index);
        editor.post(new LayerSelectedRunnable(this, previousIndex, index));
    }

    @Override
    public void onLayerSelected(final int index) {
        // Tapping the active row opens its context menu, except row 0, which never gets one.
        // Tapping another row queues a runnable and then requests a render.
        if (((AppDocument) host).activeLayer.index == index) {
            if (index != 0) {
                layerMenuShown = true;
                getViewState().showLayerItemContextMenu(index);
            }
        } else {
            int previousIndex = ((AppDocument) host).activeLayer.index;
            editor.queueEvent(new SelectLayerRunnable(this, index, previousIndex));
            editor.requestRender();
        }
    }

    public void selectDraggedLayer(int index, int previousIndex) {
        // Same as selectLayer, but the runnable takes the new index first and ends in
        // onDraggedLayerSelected.
        host.activateLayer(index);
        editor.post(new DraggedLayerSelectedRunnable(this, index, previousIndex));
    }

    @Override
    public void refreshLayers() {
        // Cache reloading is queued on the editor like selection changes, then a render is
        // requested so the queued work runs.
        editor.queueEvent(new ReloadLayersRunnable(this));
        editor.requestRender();
    }

    @Override
    public void onLayerLongPressed(int index) {
        // Dragging starts at once. If the row is not the active one, a runnable is queued and a
        // render requested.
        getViewState().startDrag(index);
        if (((AppDocument) host).activeLayer.index != index) {
            int previousIndex = ((AppDocument) host).activeLayer.index;
            editor.queueEvent(new SelectDraggedLayerRunnable(this, index, previousIndex));
            editor.requestRender();
        }
    }

    // Stops listening to the layer model and the event bus
    @Override
    public void onDestroy() {
        ((AppDocument) host).listeners.remove(this);
        EventBus.remove(this);
    }

    // Starts listening to the layer model
    @Override
    public void onFirstViewAttach() {
        subscribeToEvents();
        // Registers for layer model changes; onDestroy removes this presenter from the document's
        // listeners directly.
        host.addSelectionListener(this);
    }

    // Subscribes to the event bus
    public void subscribeToEvents() {
        // Subscribes to the bus; handleMsg reacts only to the three layer list event names.
        EventBus.register(this);
    }
}
