package app.editor;

import app.render.drawable.Drawable2;

public final class DrawAllLayersAction implements Drawable2{

 private final AppDocument document;

 public DrawAllLayersAction(AppDocument document){
 this.document=document;
 }

 @Override
 public final void draw()
 {
 // Every draw renders all layers of the document, not just a single layer.
 document.renderAllLayers();
 }

}
