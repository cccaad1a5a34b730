/*
 * Renders one texture-backed layer through its enabled effects, of which only the one named
 * eraserEffect is drawn. The result framebuffer, taken from the pool in either constructor, wraps
 * the texture and is the first input. Each eraser pass draws the current input through the eraser
 * shader into a fresh pooled framebuffer, which becomes the next input, and each replaced input
 * goes back to the pool. While the layer is active, the pass first builds scaled snapshots of the
 * owner, and the dirty flag marks that they exist until an inactive render releases them. reset
 * takes result out of the pool's bookkeeping, releases the texture and then runs the base reset.
 */
package c.g.a.gesture;

import android.opengl.GLES20;

import app.brush.effect.EffectManager;
import app.brush.effect.LayerEffect;
import app.brush.effect.PropertyBag;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.RenderTargetPool;
import c.g.a.framebuffer.Texture;
import app.render.gl.PixelFormat;
import app.model2.Transform;

public class ImageLayer extends Layer {
    /**
     * Output kept by the previous render while retained was set; the next render releases it first
     * unless it is result.
     */
    public Framebuffer previousResult;
    /**
     * When true, render keeps its final target out of the pool and remembers it in previousResult.
     */
    public boolean retained = false;
    public Texture texture;
    public Framebuffer result;

    /**
     * Shares the source's texture and raises its reference count, then wraps it in a new
     * framebuffer from the pool that the base copy constructor shares, so both layers draw from
     * one texture.
     */
    public ImageLayer(ImageLayer imageLayer) {
        super(imageLayer);
        this.texture = imageLayer.texture;
        this.texture.refCount++;
        this.result = this.cache.acquire();
        this.result.attachTexture(this.texture);
    }

    public ImageLayer(Texture texture, EffectManager registry) {
        super(texture.width, texture.height, registry);
        this.texture = texture;
        this.result = this.cache.acquire();
        this.result.attachTexture(this.texture);
    }

    @Override
    public Texture render() {
        Framebuffer target = result;
        if (previousResult != null && previousResult != target) {
            cache.release(previousResult);
            previousResult = null;
        }
        for (String id : effectNames) {
            LayerEffect layerEffect = registry.getEffect(id);
            PropertyBag properties = effects.get(id);
            // Only the eraser effect is drawn; a name missing from the registry, a name without
            // properties, or any other name is skipped.
            if (layerEffect != null && properties != null && "eraserEffect".equals(id)) {
                layerEffect.setCache(cache);
                // Snapshots are built once per active period: dirty is set right after, and only
                // the inactive cleanup below clears it.
                if (active && !properties.dirty) {
                    BrushRenderer snapshotRenderer = (BrushRenderer) layerEffect;
                    BrushSettings snapshotSettings = (BrushSettings) properties;
                    if (snapshotSettings.getMask() == null) {
                        // A missing mask is replaced by a red-channel target cleared to zero, so
                        // the eraser always has a mask to sample.
                        Framebuffer emptyMask = snapshotRenderer.cache.acquireUnpooled(PixelFormat.RED);
                        emptyMask.clear(0.0f, 0.0f, 0.0f, 1.0f);
                        snapshotSettings.setMask(emptyMask);
                    }
                    Layer owner = snapshotSettings.owner;
                    // A temporary framebuffer wraps the owner's texture just long enough to copy
                    // it, and the texture is detached before that framebuffer is released.
                    Framebuffer source = new Framebuffer();
                    RenderTargetPool pool = snapshotRenderer.cache;
                    int ownerWidth = owner.width;
                    int ownerHeight = owner.height;
                    if (pool != null) {
                        Framebuffer ownerCopy = new Framebuffer();
                        ownerCopy.allocate(ownerWidth, ownerHeight, PixelFormat.RGBA, false);
                        source.create();
                        source.attachTexture(((ImageLayer) owner).texture);
                        ownerCopy.copyFrom(source);
                        source.detachTexture();
                        source.release();
                        // Snapshots are scaled copies of the owner at factors 0.75, 0.5 and 0.25;
                        // the full-size copy is released once they exist.
                        snapshotSettings.setLayer1x(snapshotRenderer.scaleLayer(ownerCopy, 0.75f));
                        snapshotSettings.setLayer075x(snapshotRenderer.scaleLayer(ownerCopy, 0.5f));
                        snapshotSettings.setLayer05x(snapshotRenderer.scaleLayer(ownerCopy, 0.25f));
                        ownerCopy.release();
                        snapshotSettings.dirty = true;
                    } else {
                        // With no pool, throwing null raises a NullPointerException.
                        throw null;
                    }
                }
                BrushRenderer renderer = (BrushRenderer) layerEffect;
                BrushSettings settings = (BrushSettings) properties;
                renderer.softBrushTexture = settings.getSoftBrushTexture();
                Framebuffer output = renderer.cache.acquireDefault();
                if (settings.getMask() == null) {
                    Framebuffer blankMask = renderer.cache.acquireUnpooled(PixelFormat.RED);
                    blankMask.clear(0.0f, 0.0f, 0.0f, 1.0f);
                    settings.setMask(blankMask);
                }
                // Without a mask texture, the intermediate mask target goes back to the pool once
                // no drag is in progress, which turns u_ApplyInterMask off below.
                if (settings.getMaskTexture() == null) {
                    if (settings.getDragStatus() == BrushSettings.DragStatus.NONE && renderer.tempTarget != null) {
                        renderer.cache.release(renderer.tempTarget);
                        renderer.tempTarget = null;
                    }
                } else if (!settings.owner.active) {
                    // When the owner is inactive, the mask texture goes through pushSnapshot
                    // instead of being drawn.
                    renderer.pushSnapshot(settings);
                } else {
                    Texture maskTexture = settings.getMaskTexture();
                    // On first use, the mask texture is fitted inside the renderer and centered; a
                    // 1000 by 800 renderer and a 500 by 500 mask give scale min(2, 1.6) = 1.6 at
                    // (500, 400).
                    if (settings.getMaskPosition() == null) {
                        Transform maskPosition = new Transform();
                        float min = Math.min(((float) renderer.width) / ((float) maskTexture.width), ((float) renderer.height) / ((float) maskTexture.height));
                        float centerX = ((float) renderer.width) / 2.0f;
                        float centerY = ((float) renderer.height) / 2.0f;
                        maskPosition.setUniformScale(min);
                        maskPosition.x = centerX;
                        maskPosition.y = centerY;
                        settings.setMaskPosition(maskPosition);
                    }
                    // The one-texture red target is acquired once and reused across renders until
                    // it is released above or in the cleanup below.
                    if (renderer.tempTarget == null) {
                        renderer.tempTarget = renderer.cache.acquireForTextureCount(1, PixelFormat.RED);
                    }
                    renderer.drawMaskTexture(settings, renderer.tempTarget, true);
                }
                renderer.setupModelMatrix();
                GLES20.glUseProgram(renderer.eraserShader.program);
                GLES20.glUniformMatrix4fv(renderer.eraserShader.uniformLocation("u_ProjM"), 1, false, renderer.projection.values, 0);
                GLES20.glUniformMatrix4fv(renderer.eraserShader.uniformLocation("u_ModelM"), 1, false, renderer.modelMatrix.values, 0);
                // The image input is whatever the previous pass produced, starting with result.
                renderer.eraserShader.bindTexture("u_Image", 0, target.getTexture());
                renderer.eraserShader.bindTexture("u_Mask", 1, settings.getMask().getTexture());
                if (renderer.tempTarget != null) {
                    renderer.eraserShader.bindTexture("u_InterMask", 2, renderer.tempTarget.getTexture());
                    // u_Restore is 1 only in RESTORE mode; the intermediate mask uses the brush
                    // opacity only when there is no mask texture, and full strength otherwise.
                    int restore = 1;
                    GLES20.glUniform1i(renderer.eraserShader.uniformLocation("u_ApplyInterMask"), 1);
                    if (settings.getBrushMode() != BrushSettings.BrushMode.RESTORE) {
                        restore = 0;
                    }
                    GLES20.glUniform1i(renderer.eraserShader.uniformLocation("u_Restore"), restore);
                    float opacity = settings.getMaskTexture() == null ? settings.getOpacity() : 1.0f;
                    GLES20.glUniform1f(renderer.eraserShader.uniformLocation("u_InterMaskAlpha"), opacity);
                } else {
                    GLES20.glUniform1i(renderer.eraserShader.uniformLocation("u_ApplyInterMask"), 0);
                }
                renderer.mesh.bindAttributes(renderer.eraserShader);
                output.draw(renderer.mesh);
                // The replaced input goes back to the pool unless it is the layer's own result.
                if (!(target == result || target == output)) {
                    cache.release(target);
                }
                // Once the layer is inactive, the snapshots are freed, along with any mask
                // texture, its position and the intermediate target. Clearing dirty then lets the
                // next active render rebuild them.
                if (!active && properties.dirty) {
                    if (settings.getLayer1x() != null) {
                        settings.getLayer1x().release();
                    }
                    if (settings.getLayer075x() != null) {
                        settings.getLayer075x().release();
                    }
                    if (settings.getLayer05x() != null) {
                        settings.getLayer05x().release();
                    }
                    settings.setLayer1x(null);
                    settings.setLayer075x(null);
                    settings.setLayer05x(null);
                    if (settings.getMaskTexture() != null) {
                        renderer.cache.release(renderer.tempTarget);
                        renderer.tempTarget = null;
                        settings.getMaskTexture().release();
                        settings.setMaskTexture(null);
                        settings.setMaskPosition(null);
                    }
                    properties.dirty = false;
                }
                target = output;
            }
        }
        // Unless retained is set, a final target other than result goes back to the pool before
        // its texture is returned.
        if (!(target == result || retained)) {
            cache.release(target);
        }
        if (retained) {
            previousResult = target;
        }
        return target.getTexture();
    }

    /**
     * Removes result from whichever pool set tracks it before releasing it: the active targets
     * (which also detaches the texture), the unkeyed multisample set, or the used bucket for its
     * texture count and format. Then it releases the texture and runs the base reset, which drops
     * this layer's hold on the pool.
     */
    @Override
    public void reset() {
        if (result != null) {
            if (cache == null) {
                // With no pool, throwing null raises a NullPointerException.
                throw null;
            } else if (result != null) {
                if (cache.activeTargets.contains(result)) {
                    result.detachTexture();
                    cache.activeTargets.remove(result);
                } else if (result.multisample) {
                    cache.usedUnkeyed.remove(result);
                } else {
                    cache.usedByTextureCount.get(result.getTextureCount()).get(result.format).remove(result);
                }
                result.release();
            }
        }
        if (texture != null) {
            texture.release();
        }
        super.reset();
    }
}
