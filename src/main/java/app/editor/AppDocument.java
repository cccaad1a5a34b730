/*
 * Keeps an ordered stack of layers and composites them with one textured-quad shader, where list
 * position sets draw order. The first layer added fixes the canvas size and projection and takes
 * three pooled render buffers; each later layer is scaled to fit and centered. After the active
 * layer, visibility or order changes, updateLayerCaches pre-renders the layers below and above the
 * active one into prevBuffer and nextBuffer. renderAllLayers can then draw those two cached
 * textures around the live active layer. Each draw sets modelMatrix through applyTransform and
 * then calls drawTexture; per-layer 128x128 thumbnails go into layerBitmaps.
 */
package app.editor;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.brush.effect.EffectManager;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.RenderTargetPool;
import c.g.a.framebuffer.ShaderProgram;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;
import app.gl.util.QuadGeometry;
import app.main.EditorApi;
import app.main.LayerHost;
import app.model2.Transform;
import app.render.gl.PixelFormat;
import app.render.gl.TextureFilter;
import app.render.view.ImageSource;
import gfx.math.Mat4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppDocument extends LayerHost implements ImageSource {
    /**
     * Fixed 128x128 projection used only for thumbnails; it must match the 128x128 framebuffer in
     * renderThumbnail.
     */
    public static final Mat4 THUMBNAIL_PROJECTION = Mat4.ortho(0.0f, 128.0f, 0.0f, 128.0f, 0.0f, 1.0f);
    /**
     * True when prevBuffer or nextBuffer holds cached layers. updateLayerCaches sets these flags
     * from the active index, and drawLayersBefore/After set them from visible-layer counts;
     * renderAllLayers reads them to choose cached or direct drawing.
     */
    public boolean hasNext;
    public boolean hasPrevious;
    public Layer activeLayer;
    public float globalOpacity = 1.0f;
    public EffectManager effectHost;
    /**
     * The three buffers are acquired only when the first layer is added, so they are null before
     * that.
     */
    public Framebuffer nextBuffer;
    public Framebuffer prevBuffer;
    public EditorApi editor;
    public int canvasHeight;
    public int canvasWidth;
    public Framebuffer currentBuffer;
    public ShaderProgram shader;
    /**
     * Canvas orthographic projection, set by the first addLayer; drawTexture needs it, so nothing
     * can be drawn to the canvas before a layer exists.
     */
    public Mat4 projection;

    @Override
    public Layer duplicateLayer(int index) {
        // The cast means only ImageLayers can be duplicated; the copy goes in at index + 1,
        // directly above its source in draw order.
        ImageLayer copy = new ImageLayer((ImageLayer) this.layers.get(index));
        this.layers.add(index + 1, copy);
        this.renderThumbnail(copy, false);
        this.reindexLayers();
        this.updateLayerCaches();
        return copy;
    }

    @Override
    public void hideOtherLayers() {
        // Hides every visible layer except the active one. Caches are rebuilt only if at least one
        // layer actually changed.
        boolean update = layers.stream().filter(e -> e != activeLayer && e.visible).peek(e -> e.visible = false).count() > 0;
        if (update) {
            updateLayerCaches();
        }
    }

    /**
     * With Android Matrix's post-multiplying calls, a quad vertex is scaled by (w, h) first and
     * then moved to (tx, ty), so the unit quad ends up sized and placed in canvas units.
     */
    public final void applyTransform(float w, float h, float tx, float ty, float angle) {
        modelMatrix.reset();
        Matrix.translateM(modelMatrix.values, 0, tx, ty, 0.0f);
        modelMatrix.rotate(angle, 0, 0, 1);
        Matrix.scaleM(modelMatrix.values, 0, w, h, 1.0f);
    }

    @Override
    public void addSelectionListener(LayerHost.SelectionListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public final void addLayer(Layer layer) {
        // The index is the size before the add, so the new layer is always the topmost one.
        layer.index = layers.size();

        // Only one layer is flagged active at a time; the previous one is cleared before the new
        // one takes over.
        if (activeLayer != null) {
            activeLayer.active = false;
        }
        activeLayer = layer;
        layer.active = true;

        layers.add(layer);
        if (layers.size() == 1) {
            // The first layer defines the canvas size and its render buffers.
            this.canvasWidth = this.activeLayer.width;
            this.canvasHeight = this.activeLayer.height;
            this.activeLayer.touchable = false;
            // The first layer is centered on its own canvas and marked not touchable.
            this.activeLayer.offset.translate((float) canvasWidth / 2.0f, (float) canvasHeight / 2.0f);
            this.projection = Mat4.ortho(0.0f, canvasWidth, 0.0f, canvasHeight, 0.0f, 1.0f);
            RenderTargetPool cache = this.activeLayer.cache;
            this.currentBuffer = cache.acquireDefault();
            this.nextBuffer = cache.acquireDefault();
            this.prevBuffer = cache.acquireDefault();
        } else {
            int layerW = this.activeLayer.width;
            int layerH = this.activeLayer.height;
            // Fits the layer inside the canvas, keeping its aspect ratio. For example, on a
            // 1000x800 canvas a 500x500 layer gets min(2.0, 1.6) = 1.6 and is centered at (500,
            // 400).
            float fitScale = Math.min((float) canvasWidth / (float) layerW, (float) canvasHeight / (float) layerH);
            float centerX = canvasWidth / 2.0f;
            float centerY = canvasHeight / 2.0f;
            Transform transform = activeLayer.offset;
            transform.setUniformScale(fitScale);
            transform.x = centerX;
            transform.y = centerY;
            // The new layer is now active, so the caches are rebuilt to split the stack around it.
            updateLayerCaches();
        }
        renderThumbnail(layer, false);
        // Listeners are notified through a task posted to the editor rather than called directly
        // here.
        editor.post(new NotifyListenersTask(this));
    }

    public final void drawLayer(Layer layer, float opacity) {
        // Hidden layers are skipped entirely, but the caller's opacity is used as given.
        if (layer.visible) {
            Transform view = editor.getViewTransform();
            // The layer's view transform is synced to the editor's before render() so the texture
            // matches the current view.
            layer.viewTransform.copyFrom(view);
            Texture texture = layer.render();

            Transform offset = layer.offset;
            applyTransform(texture.width * offset.scale, texture.height * offset.scaleX, offset.x, offset.y, offset.rotation);
            drawTexture(texture, opacity);
        }
    }

    /**
     * With useRender false, the layer must be an ImageLayer, because its stored texture is used
     * instead of a fresh render.
     */
    public void renderThumbnail(Layer layer, boolean useRender) {
        Framebuffer sourceBuffer = new Framebuffer();
        sourceBuffer.create();
        Framebuffer fb = new Framebuffer();
        fb.allocate(128, 128, PixelFormat.RGBA, false);

        Texture texture;
        if (useRender) {
            texture = layer.render();
        } else {
            texture = ((ImageLayer) layer).texture;
        }
        sourceBuffer.attachTexture(texture);
        Mat4 model = Mat4.identity();

        // Fit the texture into a centered 128x128 thumbnail.
        float width = texture.width;
        float height = texture.height;
        // Scales the texture to fit inside 128x128 and centers it. For example, a 256x128 texture
        // gets scale 0.5, becomes 128x64, and is offset by (0, 32).
        float fitScale = Math.min(128.0F / width, 128.0F / height);
        float offsetX = (128.0F - texture.width * fitScale) / 2.0F;
        float offsetY = (128.0F - texture.height * fitScale) / 2.0F;
        model.translate(offsetX, offsetY, 0.0F);
        model.scale(width * fitScale, height * fitScale, 0.0F);

        GLES20.glUseProgram(this.shader.program);
        GLES20.glUniformMatrix4fv(this.shader.uniformLocation("u_ProjM"), 1, false, THUMBNAIL_PROJECTION.values, 0);
        GLES20.glUniformMatrix4fv(this.shader.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        this.shader.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(this.shader.uniformLocation("u_Opacity"), 1.0F);
        QuadGeometry.fullQuad.bindAttributes(this.shader);
        fb.draw(QuadGeometry.fullQuad);
        // This replaces any earlier thumbnail for the layer. The 128x128 framebuffer is released
        // once its pixels are copied to a bitmap.
        layerBitmaps.put(layer, fb.toBitmap());
        fb.release();

        sourceBuffer.detachTexture();
        sourceBuffer.release();
    }

    public void drawLayerTransformed(ImageLayer base, Texture baseTexture, Layer layer, Transform offset, Texture layerTexture) {
        // Draws the base to fill its own width and height, centered at half its size, then draws
        // the layer on top with its offset transform. Each uses its own opacity.
        modelMatrix.reset();
        modelMatrix.translate(base.width / 2f, base.height / 2f, 0);
        modelMatrix.scale(base.width, base.height, 0);
        drawTexture(baseTexture, base.opacity);

        applyTransform(layer.width * offset.scale, layer.height * offset.scaleX, offset.x, offset.y, offset.rotation);
        drawTexture(layerTexture, layer.opacity);
    }

    /**
     * The opacity goes to u_Opacity. This uses the current modelMatrix and the canvas
     * projection, so a transform must be applied first and a layer must have been added.
     */
    public final void drawTexture(Texture texture, float opacity) {
        GLES20.glUseProgram(shader.program);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
        shader.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(shader.uniformLocation("u_Opacity"), opacity);
        QuadGeometry.centeredQuad.bindAttributes(shader);
        QuadGeometry.centeredQuad.draw();
    }

    /**
     * Skips the work when the filter is unchanged. Otherwise it sets the same filter for both min
     * and mag on currentBuffer's texture, keeping the Texture fields in step with the GL state.
     */
    public void setLinearFilter(boolean useLinear) {
        if (this.linearFilter == useLinear) return;

        Texture texture = currentBuffer.getTexture();
        texture.bind();

        TextureFilter minFilter = useLinear ? TextureFilter.LINEAR : TextureFilter.NEAREST;
        texture.minFilter = minFilter;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.glValue);

        TextureFilter magFilter = useLinear ? TextureFilter.LINEAR : TextureFilter.NEAREST;
        texture.magFilter = magFilter;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.glValue);

        texture.unbind();
        this.linearFilter = useLinear;
    }

    /**
     * Starts true and records the filter setLinearFilter last applied.
     */
    public boolean linearFilter = true;
    /**
     * One thumbnail bitmap per layer, filled by renderThumbnail and cleared on deleteLayer.
     */
    public Map<Layer, Bitmap> layerBitmaps;
    public List<Layer> layers;

    public Mat4 modelMatrix;

    public Set<SelectionListener> listeners;

    public AppDocument(EditorApi editor, EffectManager effectHost) {
        this.modelMatrix = Mat4.identity();
        this.layers = new ArrayList<>();
        this.layerBitmaps = new HashMap<>();
        this.effectHost = effectHost;
        this.listeners = new HashSet<>();
        this.editor = editor;
        // Every draw in this class uses this single "shapeTexturing" program from the editor's
        // shader library.
        this.shader = editor.getShaderLibrary().programs.get("shapeTexturing");
    }

    /**
     * Draws layers 0 to layerIndex - 1 with their own opacity. hasPrevious then reflects whether
     * any of them were visible.
     */
    public void drawLayersBefore(int layerIndex) {
        int count = 0;
        for (int i = 0; i < layerIndex; i++) {
            Layer layer = layers.get(i);
            drawLayer(layer, layer.opacity);
            count += layers.get(i).visible ? 1 : 0;
        }
        hasPrevious = count != 0;
    }

    /**
     * Sets each layer's index to its list position, starting at position 1.
     */
    public final void reindexLayers() {
        for (int i = 1; i < layers.size(); i++) {
            layers.get(i).index = i;
        }
    }

    public void drawLayersAfter(int layerIndex) {
        int count = 0;
        for (int i = layerIndex + 1; i < layers.size(); i++) {
            Layer layer = layers.get(i);
            drawLayer(layer, layer.opacity);
            count += layers.get(i).visible ? 1 : 0;
        }
        hasNext = count != 0;
    }

    public void renderAllLayers() {
        // With no cached side on either end, every layer is drawn directly in stack order.
        if (!hasPrevious && !hasNext) {
            for (Layer layer : layers) {
                drawLayer(layer, layer.opacity);
            }
        } else {
            int index = activeLayer.index;

            // Layers below the active one come from the cached buffer when available.
            if (hasPrevious) {
                // The cached buffer is drawn as one quad that covers the whole canvas.
                applyCanvasProjection();
                drawTexture(prevBuffer.getTexture(), this.globalOpacity);
            } else {
                for (int i = 0; i < index; ++i) {
                    drawLayer(layers.get(i), this.globalOpacity * layers.get(i).opacity);
                }
            }
            // The active layer is always drawn live between the two sides, so edits to it show up
            // without rebuilding the caches.
            Layer layer = activeLayer;
            drawLayer(layer, layer.opacity);

            if (!hasNext) {
                for (int j = index + 1; j < layers.size(); ++j) {
                    drawLayer(layers.get(j), this.globalOpacity * layers.get(j).opacity);
                }
            } else {
                applyCanvasProjection();
                drawTexture(nextBuffer.getTexture(), this.globalOpacity);
            }
        }
    }

    @Override
    public void activateLayer(int index) {
        if (activeLayer != null) {
            activeLayer.active = false;
        }
        Layer layer = layers.get(index);
        activeLayer = layer;
        layer.visible = true;
        activeLayer.active = true;

        editor.post(new NotifyListenersTask(this));
        updateLayerCaches();
        super.activateLayer(index);
    }

    @Override
    public void updateLayerCaches() {
        int count = layers.size();
        if (count > 1) {
            int activeIndex = activeLayer.index;
            // With more than one layer, hasNext is true unless the active layer is last, and
            // hasPrevious is true unless it is first. For example, with 3 layers and index 1
            // active, both are true.
            hasNext = activeIndex == 0 || activeIndex != count - 1;
            hasPrevious = activeIndex - 1 >= 0;
        } else {
            hasNext = false;
            hasPrevious = false;
        }
        // activeLayer is read even with zero or one layer, so it must be set before updateLayerCaches() runs.
        int index = activeLayer.index;
        // Cache the layers below and above the active one into separate buffers.
        if (this.hasPrevious) {
            this.prevBuffer.draw(new DrawLayersBeforeAction(this, index));
        }
        if (this.hasNext) {
            this.nextBuffer.draw(new DrawLayersAfterAction(this, index));
        }
    }

    @Override
    public void mergeIntoBase(int index) {
        // Composites the layer onto layer 0, which must be an ImageLayer carrying an
        // "eraserEffect" entry that matches one in effectHost.
        Layer layer = layers.get(index);

        ImageLayer base = (ImageLayer) layers.get(0);
        Transform offset = layer.offset;
        Texture layerTexture = layer.render();
        Texture baseTexture = base.render();
        base.result.draw(new MergeLayerAction(this, base, baseTexture, layer, offset, layerTexture));

        BrushSettings eraserSettings = (BrushSettings) base.effects.get("eraserEffect");
        BrushRenderer eraser = (BrushRenderer) effectHost.effects.get("eraserEffect");
        // After the merge, the base's eraser mask is reset through the eraser renderer.
        eraserSettings.setAction(BrushSettings.BrushAction.RESET_MASK);
        eraser.handleState(eraserSettings);

        renderThumbnail(base, false);
        // deleteLayer removes the merged layer, reindexes, and picks a new active layer if needed.
        deleteLayer(index);
    }

    @Override
    public void showAllLayers() {
        // Caches are rebuilt only when at least one hidden layer was shown.
        boolean changed = false;
        for (Layer layer : layers) {
            if (!layer.visible) {
                layer.visible = true;
                changed = true;
            }
        }
        if (changed) updateLayerCaches();
    }

    @Override
    public void hideLayer(int index) {
        Layer layer = layers.get(index);
        layer.visible = false;
        // Hiding the active layer moves activation to a visible neighbour, and activateLayer
        // rebuilds the caches itself.
        if (layer == activeLayer) {
            activateLayer(findVisibleNeighbor(index));
        } else {
            updateLayerCaches();
        }
    }

    public void notifyListeners() {
        // Listeners sit in a HashSet, so the order of calls is unspecified.
        listeners.forEach(h -> h.onLayerItemSelected(activeLayer));
    }

    @Override
    public void deleteLayer(int index) {
        // The removed layer is reset and its thumbnail dropped before the remaining layers are
        // reindexed.
        Layer removed = layers.remove(index);
        removed.reset();
        layerBitmaps.remove(removed);
        reindexLayers();

        if (activeLayer == removed) {
            activateLayer(findVisibleNeighbor(index));
        } else {
            updateLayerCaches();
        }
    }

    /**
     * Returns null with no layers. Otherwise it composites everything into currentBuffer and
     * returns that buffer's texture, which is the same object on every call.
     */
    public Texture getImage() {
        if (layers.isEmpty()) {
            return null;
        } else {
            currentBuffer.draw(new DrawAllLayersAction(this));
            return currentBuffer.getTexture();
        }
    }

    /**
     * Searches upward first for the nearest visible layer, then downward, and falls back to 0. For
     * example, with layers 0 to 3, index 2 and layer 3 hidden, a visible layer 1 is returned.
     */
    public final int findVisibleNeighbor(int index) {
        for (int i = index + 1; i < layers.size(); ++i) {
            if (layers.get(i).visible) {
                return layers.get(i).index;
            }
        }
        for (int j = index - 1; j >= 0; --j) {
            if (layers.get(j).visible) {
                return layers.get(j).index;
            }
        }
        return 0;
    }

    /**
     * Sets modelMatrix to a quad covering the whole canvas, so a canvas-sized buffer texture maps
     * one to one. For example, a 1000x800 canvas gives a quad sized 1000x800, centered at (500,
     * 400).
     */
    public final void applyCanvasProjection() {
        applyTransform(canvasWidth, canvasHeight, canvasWidth / 2.0f, canvasHeight / 2.0f, 0);
    }
}
