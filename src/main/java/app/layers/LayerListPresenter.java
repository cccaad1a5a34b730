package app.layers;

import android.os.Bundle;

import app.FragmentHostApi;
import app.LayerHost;
import app.brush.effect.stroke.BrushSettings;
import app.colorlayer.ColorLayer;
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
import app.graphics.Color2;
import app.imageselection.main.SourceTab;

import com.norvero.texta.App;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.List;

/**
 * Bridges the layer list UI to the document. Document changes go through the render thread or
 * through uiHandler tasks.
 */
public class LayerListPresenter extends c.b.a.e_2<LayerListView> implements LayerListener, EventListener, LayerHost.SelectionListener {
  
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
    screen = App.component.getEditorScreen();
    host = screen.document;
    fragmentHost = screen.fragmentHost;
  }
  
  @Override
  public void onEvent(Event event) {
    switch (event.name) {
      case "showLayerList":
        // Set while the list is shown, so "updateLayerItems" is ignored while the list is hidden.
        hasPendingUpdate = true;
        resetLayerFlags();
        AppDocument document = screen.document;
        // Must be set before setLayers so the selected row is known when the rows rebind.
        selectedIndex = document.activeLayer.index;
        ((LayerListView) e_4).setLayers(document.layers);
        break;
      case "hideLayerList":
        hasPendingUpdate = false;
        e_4.hideList();
        break;
      case "updateLayerItems":
        if (hasPendingUpdate) {
          resetLayerFlags();
          AppDocument root = screen.document;
          selectedIndex = root.activeLayer.index;
          ((LayerListView) e_4).setLayers(root.layers);
          e_4.scrollToItem(selectedIndex);
        }
        break;
    }
  }
  
  @Override
  public void j() {
    host.addSelectionListener(this);
  }
  
  @Override
  public void i() {
    ((AppDocument) host).selectionListeners.remove(this);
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
        e_4.showLayerMenu(layerId);
      }
      return;
    }
    int prevLayerIndex = ((AppDocument) host).activeLayer.index;
    screen.runOnRenderThread(new SelectLayerTask(this, layerId, prevLayerIndex));
  }
  
  public boolean eraserActive = false;
  public boolean pendingHide = false;
  
  /**
   * Clears the eraser and menu state only if it is set, so the view gets no extra calls.
   */
  public void resetLayerFlags() {
    if (eraserActive) {
      eraserActive = false;
      e_4.setEraserActive(false);
    }
    if (pendingHide) {
      pendingHide = false;
      e_4.hideLayerMenu();
    }
  }
  
  @Override
  public void onLayerToggled(int layerId) {
    // The drag starts at once. The activation after it only happens when the layer is not already
    // active.
    e_4.startDrag(layerId);
    LayerHost host = this.host;
    if (((AppDocument) host).activeLayer.index != layerId) {
      int prevLayerIndex = ((AppDocument) host).activeLayer.index;
      screen.runOnRenderThread(new ToggleLayerTask(this, layerId, prevLayerIndex));
      screen.surfaceView.requestRender();
    }
  }
  
  @Override
  public void onLayerMoved(int from, int to) {
    LayerHost host = this.host;
    AppDocument document = (AppDocument) host;
    List<Layer> elements = document.layers;
    // For example, from=1 and to=3 turns [a,b,c,d] into [a,c,d,b].
    elements.add(to, elements.remove(from));
    document.notifyLayersChanged();
  }
  
  public void onSelectionUpdated() {
    e_4.updateItem(selectedIndex);
  }
  
  @Override
  public void onActiveLayerChanged(Layer layer) {
    // The first call, with -1, has no previous row to refresh.
    if (selectedIndex != -1) {
      e_4.refreshItem(selectedIndex);
    }
    int selected = selectedIndex = layer.index;
    e_4.refreshItem(selected);
    e_4.setMaskedLayerSelected(layer instanceof MaskedLayer);
  }
  
  public void onSelectionCleared() {
    e_4.updateItem(selectedIndex);
  }
  
  @Override
  public void onEraserChanged() {
    EditorScreen screen = this.screen;
    EraserChangedTask task = new EraserChangedTask(this);
    screen.runOnRenderThread(task);
    screen.surfaceView.requestRender();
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
    host.refreshLayer(selectedIndex);
  }
  
  public void showSelectedLayer() {
    Layer layer = host.duplicateLayer(selectedIndex);
    EditorScreen s = screen;
    ShowLayerTask task = new ShowLayerTask(this, layer);
    s.uiHandler.post(task);
  }
  
  public void reloadLayers() {
    host.reloadLayers();
  }
  
  public void addEraserLayer() {
    EditorScreen s = screen;
    // BEGIN_CHANGE and END_CHANGE wrap the add, so the whole step counts as one change.
    s.sendEvent(Events.BEGIN_CHANGE);
    AppDocument document = s.document;
    Framebuffer framebuffer = new Framebuffer(document.width, document.height, PixelFormat.RGBA);
    // fill the new layer's framebuffer with white
    Texture texture = document.layers.get(0).texturePool.obtain();
    texture.attach(framebuffer);
    // -1 is 0xFFFFFFFF, which gives white at full alpha.
    Color2 color = new Color2(-1);
    texture.clear(color.red, color.green, color.blue, color.alpha);
    document.layers.get(0).texturePool.recycle(texture);
    Layer layer = new ColorLayer(-1, framebuffer, document.renderContext);
    document.addLayer(layer);
    // The effect has to be added before it can be fetched and cast to BrushSettings.
    layer.addEffect("eraserEffect");
    ((BrushSettings) layer.effects.get("eraserEffect")).setBrush(s.eraserBrush);
    s.updateLayers();
    s.sendEvent(Events.END_CHANGE);
    screen.surfaceView.requestRender();
    screen.postEvent(new SetBottomPanelEvent(new ColorLayerBottomFragment()));
    // Hiding the list resets its pending-update flag, so later "updateLayerItems" events are
    // ignored.
    screen.postEvent(new SimpleEvent("hideLayerList", "layerList", ThreadType.MAIN));
  }
  
  public void hideLayer() {
    EditorScreen s = screen;
    HideLayerTask task = new HideLayerTask(this);
    s.uiHandler.post(task);
    host.hideLayer(selectedIndex);
  }
  
  public void showLayerDetails() {
    EditorScreen s = screen;
    LayerDetailsTask task = new LayerDetailsTask(this);
    s.uiHandler.post(task);
    host.showLayerDetails(selectedIndex);
  }
  
  public void updateLayerItem(Layer layer) {
    e_4.insertItem(layer, layer.index);
  }
  
  public void updateLayerFlags(int oldLayerIndex, int newLayerIndex) {
    e_4.removeItem(oldLayerIndex);
    e_4.refreshItem(newLayerIndex);
  }
  
  public void notifyLayerMoved(int oldPosition, int newPosition) {
    e_4.refreshItem(oldPosition);
    e_4.refreshItem(newPosition);
    // Reads the document after the move, so the flag matches whichever layer now sits at
    // newPosition.
    boolean eraserActive = ((AppDocument) host).layers.get(newPosition) instanceof MaskedLayer;
    e_4.setMaskedLayerSelected(eraserActive);
  }
  
  public void requestLayerMove(int fromPos, int toPos) {
    LayerHost host = this.host;
    // The host removes the layer before the move is posted to the UI thread.
    host.removeLayer(fromPos);
    EditorScreen screen = this.screen;
    MoveLayerTask task = new MoveLayerTask(this, toPos, fromPos);
    screen.uiHandler.post(task);
  }
  
  public void requestLayerSwap(int oldPos, int newPos) {
    LayerHost host = this.host;
    host.removeLayer(oldPos);
    EditorScreen screen = this.screen;
    SwapLayerTask task = new SwapLayerTask(this, oldPos, newPos);
    screen.uiHandler.post(task);
  }
  
  @Override
  public void p() {
    EventBus.subscribe(this);
  }
}
