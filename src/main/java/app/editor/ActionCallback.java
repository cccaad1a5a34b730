package app.editor;

import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;
import app.model2.Transform;
import app.render.drawable.Drawable2;

 /**
  * Captures every argument at construction, so a single transformed layer draw can run later as a
  * Drawable2.
  */
 public final class ActionCallback implements Drawable2{
 
 private final AppDocument document;
 private final ImageLayer imageLayer;
 private final Texture source;
 private final Layer layer;
 private final Transform brush;
 private final Texture target;

 public ActionCallback(AppDocument document,ImageLayer imageLayer,Texture source,Layer layer,Transform brush,Texture target){
 this.document=document;
 this.imageLayer=imageLayer;
 this.source=source;
 this.layer=layer;
 this.brush=brush;
 this.target=target;
 }

 @Override
 public final void draw()
 {
// The brush is held by reference, so any change made to it before draw is seen here.
document.drawLayerTransformed(imageLayer,source,layer,brush,target);
 }
 }
