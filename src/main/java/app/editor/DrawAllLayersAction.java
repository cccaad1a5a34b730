/*
 * Wraps a document so that drawing it as a GlDrawable renders all of its layers in one call.
 */
package app.editor;

import app.render.drawable.GlDrawable;

public final class DrawAllLayersAction implements GlDrawable{

 private final AppDocument document;

 public DrawAllLayersAction(AppDocument document){
 this.document=document;
 }

 @Override
 public final void draw()
 {
 document.renderAllLayers();
 }

}
