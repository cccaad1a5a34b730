/*
 * Adapts a layer selection from the layer host into EditorScreen.setActiveLayer, passing the
 * chosen layer through unchanged.
 */
package app.editor;

import c.g.a.gesture.Layer;
import app.main.LayerHost.SelectionListener;

public final class DocumentListener implements SelectionListener{

 private final EditorScreen screen;

 public DocumentListener(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void onLayerItemSelected(Layer layer)
 {
 screen.setActiveLayer(layer);
 }

}
