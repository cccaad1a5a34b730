package app.editor;

import c.g.a.gesture.Layer;
import app.main.LayerHost.SelectionListener;

/**
 * Adapts SelectionListener to EditorScreen and passes the chosen layer on unchanged.
 */
public final class LayerEditor implements SelectionListener{

 private final EditorScreen screen;

 public LayerEditor(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void onLayerSelected(Layer layer)
 {
 screen.selectLayer(layer);
 }

}
