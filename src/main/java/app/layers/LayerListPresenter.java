package app.layers;

import android.graphics.Color;
import android.os.Bundle;

import app.main.FragmentHostApi;
import app.main.LayerHost;
import app.brush.effect.stroke.BrushSettings;
import app.pages.ColorLayer;
import app.editor.AppDocument;
import app.editor.EditorScreen;
import c.g.a.events.Events;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.Texture;
import app.render.gl.PixelFormat;
import c.g.a.gesture.Layer;
import c.g.a.gesture.TextLayer;
import app.model2.Rgba;
import app.imageselection.main.SourceTab;

import com.arellomobile.mvp.MvpPresenter;
import app.di.AppComponentImpl;
import app.main.AppHolder;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.List;

/**
 * Bridges the layer list UI to the document. Document changes go through the render thread or
 * through tasks posted to the screen's handler.
 */
public class LayerListPresenter extends MvpPresenter<LayerListView> implements LayerListener, EventListener, LayerHost.SelectionListener {
  
  public EditorScreen screen;
  public LayerHost host;
  public FragmentHostApi fragmentHost;
  
  public boolean isVisible = false;
  
  /**
   * Reads the screen once. A presenter built before the screen is replaced keeps pointing at the
   * old document.
   */
  public LayerListPresenter() {
    /* получаем актуальный экран */
    screen = (EditorScreen) ((AppComponentImpl) AppHolder.component).getEditor();
    host = screen.document;
    fragmentHost = screen.fragmentHost;
  }
  
  @Override
  public void handleMsg(Event event) {
    switch (event.name) {
      case "showLayerList":
        // Set while the list is shown, so "updateLayerItems" is ignored while the list is hidden.
        isVisible = true;
        hideMenus();
        AppDocument document = screen.document;
        // Must be set before showLayerList so the selected row is known when the rows rebind.
        selectedIndex = document.activeLayer.index;
        getViewState().showLayerList(document.layers);
        // A new list (after another screen) shows "edit" only for a text layer, as selection does.
        getViewState().setEditTextBtnVisible(document.activeLayer instanceof TextLayer);
        break;
      case "hideLayerList":
        isVisible = false;
        getViewState().hideLayerList();
        break;
      case "updateLayerItems":
        if (isVisible) {
          hideMenus();
          AppDocument root = screen.document;
          selectedIndex = root.activeLayer.index;
          getViewState().showLayerList(root.layers);
          getViewState().scrollToPosition(selectedIndex);
        }
        break;
    }
  }
  
  @Override
  public void onFirstViewAttach() {
    subscribeToEvents();
    host.addSelectionListener(this);
  }
  
  @Override
  public void onDestroy() {
    ((AppDocument) host).listeners.remove(this);
    EventBus.remove(this);
  }
  
  public int selectedIndex = -1;
  
  @Override
  public void onLayerSelected(int index) {
    // Tapping the layer that is already active opens its menu, except for layer 0. Tapping any
    // other layer changes the selection on the render thread.
    if (((AppDocument) host).activeLayer.index == index) {
      if (index != 0) {
        // Remembered so that hideMenus can close this menu later.
        layerMenuShown = true;
        getViewState().showLayerItemContextMenu(index);
      }
      return;
    }
    int previousIndex = ((AppDocument) host).activeLayer.index;
    screen.queueEvent(new SelectLayerRunnable(this, index, previousIndex));
  }
  
  public boolean addMenuShown = false;
  public boolean layerMenuShown = false;
  
  /**
   * Closes the add menu and the layer menu only if they are shown, so the view gets no extra
   * calls.
   */
  public void hideMenus() {
    if (addMenuShown) {
      addMenuShown = false;
      getViewState().setAddBtnContextMenuVisible(false);
    }
    if (layerMenuShown) {
      layerMenuShown = false;
      getViewState().hideLayerItemContextMenu();
    }
  }
  
  @Override
  public void onLayerLongPressed(int index) {
    // The drag starts at once. The activation after it only happens when the layer is not already
    // active.
    getViewState().startDrag(index);
    if (((AppDocument) host).activeLayer.index != index) {
      int previousIndex = ((AppDocument) host).activeLayer.index;
      screen.queueEvent(new SelectDraggedLayerRunnable(this, index, previousIndex));
      screen.glView.requestRender();
    }
  }
  
  @Override
  public void onLayerMoved(int from, int to) {
    AppDocument document = (AppDocument) host;
    List<Layer> elements = document.layers;
    // For example, from=1 and to=3 turns [a,b,c,d] into [a,c,d,b].
    elements.add(to, elements.remove(from));
    document.reindexLayers();
    // The active layer may have moved: the row its menu acts on (selectedIndex) follows it.
    selectedIndex = document.activeLayer.index;
  }
  
  public void onLayerDeleted() {
    getViewState().removeLayerItem(selectedIndex);
  }
  
  @Override
  public void onLayerItemSelected(Layer layer) {
    // The first call, with -1, has no previous row to refresh.
    if (selectedIndex != -1) {
      getViewState().updateLayerItem(selectedIndex);
    }
    int selected = selectedIndex = layer.index;
    getViewState().updateLayerItem(selected);
    getViewState().setEditTextBtnVisible(layer instanceof TextLayer);
  }
  
  public void onLayerMerged() {
    getViewState().removeLayerItem(selectedIndex);
  }
  
  @Override
  public void refreshLayers() {
    screen.queueEvent(new ReloadLayersRunnable(this));
    screen.glView.requestRender();
  }
  
  public Bundle createArguments(SourceTab tab) {
    Bundle args = new Bundle();
    args.putSerializable("imageSource", tab);
    args.putBoolean("showBackBtn", true);
    args.putBoolean("showBottomPanel", false);
    args.putBoolean("showControlsPanel", false);
    args.putBoolean("showSettings", false);
    return args;
  }
  
  public void hideSelectedLayer() {
    // Uses the index recorded in selectedIndex, which is -1 before any activation.
    host.hideLayer(selectedIndex);
  }
  
  public void duplicateSelectedLayer() {
    Layer layer = host.duplicateLayer(selectedIndex);
    screen.handler.post(new LayerDuplicatedRunnable(this, layer));
  }
  
  public void reloadLayers() {
    host.updateLayerCaches();
  }
  
  public void addColorLayer() {
    // BEGIN_CHANGE and END_CHANGE wrap the add, so the whole step counts as one change.
    screen.sendEvent(Events.BEGIN_CHANGE);
    AppDocument document = screen.document;
    Texture texture = new Texture(document.canvasWidth, document.canvasHeight, PixelFormat.RGBA);
    // fill the new layer's framebuffer with white
    Framebuffer framebuffer = document.layers.get(0).cache.acquire();
    framebuffer.attachTexture(texture);
    // Color.WHITE is 0xFFFFFFFF, white at full alpha.
    Rgba color = new Rgba(Color.WHITE);
    framebuffer.clear(color.red, color.green, color.blue, color.alpha);
    document.layers.get(0).cache.release(framebuffer);
    Layer layer = new ColorLayer(-1, texture, document.effectHost);
    document.addLayer(layer);
    // The effect has to be added before it can be fetched and cast to BrushSettings.
    layer.enableEffect("eraserEffect");
    ((BrushSettings) layer.effects.get("eraserEffect")).setSoftBrushTexture(screen.brushTexture);
    screen.updateGestureLayer();
    screen.sendEvent(Events.END_CHANGE);
    screen.glView.requestRender();
    screen.postEvent(new SetBottomPanelEvent(new ColorLayerBottomFragment()));
    // Hiding the list clears its isVisible flag, so later "updateLayerItems" events are
    // ignored.
    screen.postEvent(new SimpleEvent("hideLayerList", "layerList", ThreadType.MAIN));
  }
  
  public void deleteSelectedLayer() {
    screen.handler.post(new LayerDeletedRunnable(this));
    host.deleteLayer(selectedIndex);
  }
  
  public void mergeSelectedLayer() {
    screen.handler.post(new LayerMergedRunnable(this));
    host.mergeIntoBase(selectedIndex);
  }
  
  public void onLayerDuplicated(Layer layer) {
    getViewState().insertLayerItem(layer, layer.index);
  }
  
  public void onDraggedLayerSelected(int index, int previousIndex) {
    getViewState().refreshLayerItem(index);
    getViewState().updateLayerItem(previousIndex);
  }
  
  public void onLayerSelectionChanged(int oldPosition, int newPosition) {
    getViewState().updateLayerItem(oldPosition);
    getViewState().updateLayerItem(newPosition);
    // Reads the document when run, so the flag matches whichever layer then sits at
    // newPosition.
    boolean textLayer = ((AppDocument) host).layers.get(newPosition) instanceof TextLayer;
    getViewState().setEditTextBtnVisible(textLayer);
  }
  
  public void selectLayer(int index, int previousIndex) {
    // The host activates the layer before the row update is posted to the UI thread.
    host.activateLayer(index);
    screen.handler.post(new LayerSelectedRunnable(this, previousIndex, index));
  }
  
  public void selectDraggedLayer(int index, int previousIndex) {
    host.activateLayer(index);
    screen.handler.post(new DraggedLayerSelectedRunnable(this, index, previousIndex));
  }
  
  public void subscribeToEvents() {
    EventBus.register(this);
  }
}
