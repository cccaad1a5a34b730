package app.editor;

import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;
import app.model2.BrushDab;
import app.render.drawable.GlDrawable;

 /**
  * Captures every argument at construction, so a single transformed layer draw can run later as a
  * GlDrawable.
  */
 public final class ActionCallback implements GlDrawable{
 
 private final AppDocument document;
 private final ImageLayer imageLayer;
 private final Texture source;
 private final Layer layer;
 private final BrushDab brush;
 private final Texture target;

 public ActionCallback(AppDocument document,ImageLayer imageLayer,Texture source,Layer layer,BrushDab brush,Texture target){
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
