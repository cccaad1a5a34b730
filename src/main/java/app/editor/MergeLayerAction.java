package app.editor;

import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;
import app.model2.Transform;
import app.render.drawable.GlDrawable;

 /**
  * Captures every argument at construction, so a single transformed layer draw can run later as a
  * GlDrawable.
  */
 public final class MergeLayerAction implements GlDrawable{
 
 private final AppDocument document;
 private final ImageLayer base;
 /**
  * The textures are held by reference and used only when draw runs, so they must not be released
  * before then.
  */
 private final Texture baseTexture;
 private final Layer layer;
 private final Transform offset;
 private final Texture layerTexture;

 public MergeLayerAction(AppDocument document,ImageLayer base,Texture baseTexture,Layer layer,Transform offset,Texture layerTexture){
 this.document=document;
 this.base=base;
 this.baseTexture=baseTexture;
 this.layer=layer;
 this.offset=offset;
 this.layerTexture=layerTexture;
 }

 @Override
 public final void draw()
 {
// The offset is held by reference, so any change made to it before draw is seen here.
document.drawLayerTransformed(base,baseTexture,layer,offset,layerTexture);
 }
 }
