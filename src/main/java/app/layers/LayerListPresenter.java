package app.layers;

import android.os.Bundle;

import app.main.FragmentHostApi;
import app.main.LayerHost;
import app.brush.effect.stroke.BrushSettings;
import app.pages.PageView;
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
import c.g.a.gesture.MaskedLayer;
import app.model2.Rgba;
import app.imageselection.main.SourceTab;

import com.arellomobile.mvp.MvpPresenter;
import app.di.AppComponentImpl;
import app.main.AppHolder;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.List;

/**
 * Bridges the layer list UI to the document. Document changes go through the render thread or
 * through uiHandler tasks.
 */
public class LayerListPresenter extends MvpPresenter<LayerListView> implements LayerListener, EventListener, LayerHost.SelectionListener {
  
  public EditorScreen screen;
  public LayerHost host;
  public FragmentHostApi fragmentHost;
  
  public boolean hasPendingUpdate = false;
  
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
        hasPendingUpdate = true;
        resetLayerFlags();
        AppDocument document = screen.document;
        // Must be set before setLayers so the selected row is known when the rows rebind.
        selectedIndex = document.activeLayer.index;
        ((LayerListView) getViewState()).showLayerList(document.layers);
        // A new list (after another screen) shows "edit" only for a text layer, as selection does.
        getViewState().setEditTextBtnVisible(document.activeLayer instanceof MaskedLayer);
        break;
      case "hideLayerList":
        hasPendingUpdate = false;
        getViewState().hideLayerList();
        break;
      case "updateLayerItems":
        if (hasPendingUpdate) {
          resetLayerFlags();
          AppDocument root = screen.document;
          selectedIndex = root.activeLayer.index;
          ((LayerListView) getViewState()).showLayerList(root.layers);
          getViewState().scrollToPosition(selectedIndex);
        }
        break;
    }
  }
  
  @Override
  public void onFirstViewAttach() {
    p();
    host.setEffectListener(this);
  }
  
  @Override
  public void onDestroy() {
    ((AppDocument) host).listeners.remove(this);
    EventBus.remove(this);
  }
  
  public int selectedIndex = -1;
  
  @Override
  public void onLayerSelected(int layerId) {
    // Tapping the layer that is already active opens its menu, except for layer 0. Tapping any
    // other layer changes the selection on the render thread.
    if (((AppDocument) host).activeLayer.index == layerId) {
      if (layerId != 0) {
        // Remembered so that resetLayerFlags can close this menu later.
        pendingHide = true;
        getViewState().showLayerItemContextMenu(layerId);
      }
      return;
    }
    int prevLayerIndex = ((AppDocument) host).activeLayer.index;
    screen.queueEvent(new MoveItemRunnable(this, layerId, prevLayerIndex));
  }
  
  public boolean eraserActive = false;
  public boolean pendingHide = false;
  
  /**
   * Clears the eraser and menu state only if it is set, so the view gets no extra calls.
   */
  public void resetLayerFlags() {
    if (eraserActive) {
      eraserActive = false;
      getViewState().setAddBtnContextMenuVisible(false);
    }
    if (pendingHide) {
      pendingHide = false;
      getViewState().hideLayerItemContextMenu();
    }
  }
  
  @Override
  public void onLayerToggled(int layerId) {
    // The drag starts at once. The activation after it only happens when the layer is not already
    // active.
    getViewState().startDrag(layerId);
    LayerHost host = this.host;
    if (((AppDocument) host).activeLayer.index != layerId) {
      int prevLayerIndex = ((AppDocument) host).activeLayer.index;
      screen.queueEvent(new SwapItemsRunnable(this, layerId, prevLayerIndex));
      screen.glView.requestRender();
    }
  }
  
  @Override
  public void onLayerMoved(int from, int to) {
    LayerHost host = this.host;
    AppDocument document = (AppDocument) host;
    List<Layer> elements = document.layers;
    // For example, from=1 and to=3 turns [a,b,c,d] into [a,c,d,b].
    elements.add(to, elements.remove(from));
    document.reindexLayers();
    // The active layer may have moved: the row its menu acts on (selectedIndex) follows it.
    selectedIndex = document.activeLayer.index;
  }
  
  public void onSelectionUpdated() {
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
    getViewState().setEditTextBtnVisible(layer instanceof MaskedLayer);
  }
  
  public void onSelectionCleared() {
    getViewState().removeLayerItem(selectedIndex);
  }
  
  @Override
  public void onEraserChanged() {
    EditorScreen screen = this.screen;
    ScrollToEndRunnable task = new ScrollToEndRunnable(this);
    screen.queueEvent(task);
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
  
  public void refreshLayerItem() {
    // Uses the index recorded in selectedIndex, which is -1 before any activation.
    host.select(selectedIndex);
  }
  
  public void showSelectedLayer() {
    Layer layer = host.getEffect(selectedIndex);
    EditorScreen s = screen;
    LayerItemRunnable task = new LayerItemRunnable(this, layer);
    s.handler.post(task);
  }
  
  public void reloadLayers() {
    host.stop();
  }
  
  public void addEraserLayer() {
    EditorScreen s = screen;
    // BEGIN_CHANGE and END_CHANGE wrap the add, so the whole step counts as one change.
    s.sendEvent(Events.BEGIN_CHANGE);
    AppDocument document = s.document;
    Texture texture = new Texture(document.canvasWidth, document.canvasHeight, PixelFormat.RGBA);
    // fill the new layer's framebuffer with white
    Framebuffer framebuffer = document.layers.get(0).cache.acquire();
    framebuffer.attachTexture(texture);
    // -1 is 0xFFFFFFFF, which gives white at full alpha.
    Rgba color = new Rgba(-1);
    framebuffer.clear(color.red, color.green, color.blue, color.alpha);
    document.layers.get(0).cache.release(framebuffer);
    Layer layer = new PageView(-1, texture, document.effectHost);
    document.addLayer(layer);
    // The effect has to be added before it can be fetched and cast to BrushSettings.
    layer.enableEffect("eraserEffect");
    ((BrushSettings) layer.effects.get("eraserEffect")).setSoftBrushTexture(s.brushTexture);
    s.updateGestureLayer();
    s.sendEvent(Events.END_CHANGE);
    screen.glView.requestRender();
    screen.postEvent(new SetBottomPanelEvent(new ColorLayerBottomFragment()));
    // Hiding the list resets its pending-update flag, so later "updateLayerItems" events are
    // ignored.
    screen.postEvent(new SimpleEvent("hideLayerList", "layerList", ThreadType.MAIN));
  }
  
  public void hideLayer() {
    EditorScreen s = screen;
    RefreshRunnable task = new RefreshRunnable(this);
    s.handler.post(task);
    host.removeAt(selectedIndex);
  }
  
  public void showLayerDetails() {
    EditorScreen s = screen;
    UpdateViewRunnable task = new UpdateViewRunnable(this);
    s.handler.post(task);
    host.remove(selectedIndex);
  }
  
  public void updateLayerItem(Layer layer) {
    getViewState().insertLayerItem(layer, layer.index);
  }
  
  public void updateLayerFlags(int oldLayerIndex, int newLayerIndex) {
    getViewState().refreshLayerItem(oldLayerIndex);
    getViewState().updateLayerItem(newLayerIndex);
  }
  
  public void notifyLayerMoved(int oldPosition, int newPosition) {
    getViewState().updateLayerItem(oldPosition);
    getViewState().updateLayerItem(newPosition);
    // Reads the document after the move, so the flag matches whichever layer now sits at
    // newPosition.
    boolean eraserActive = ((AppDocument) host).layers.get(newPosition) instanceof MaskedLayer;
    getViewState().setEditTextBtnVisible(eraserActive);
  }
  
  public void requestLayerMove(int fromPos, int toPos) {
    LayerHost host = this.host;
    // The host removes the layer before the move is posted to the UI thread.
    host.onEffectSelected(fromPos);
    EditorScreen screen = this.screen;
    ResizeRunnable task = new ResizeRunnable(this, toPos, fromPos);
    screen.handler.post(task);
  }
  
  public void requestLayerSwap(int oldPos, int newPos) {
    LayerHost host = this.host;
    host.onEffectSelected(oldPos);
    EditorScreen screen = this.screen;
    RemoveRangeRunnable task = new RemoveRangeRunnable(this, oldPos, newPos);
    screen.handler.post(task);
  }
  
  public void p() {
    EventBus.register(this);
  }
}
