/*
 * Base state for a drawable layer: size, placement transform, flags read by the gesture handler, a
 * render target pool and per-name effect settings. The sized constructor creates the pool. The
 * copy constructor shares it and raises its reference count, and reset lowers the count, freeing
 * every pooled target only when the count reaches zero. Effect names sit in a LinkedHashSet in
 * enable order, the order ImageLayer.render runs them, and each name's BrushSettings is held in
 * the effects map. Subclasses supply render.
 */
package c.g.a.gesture;

import app.util.AppUtils;
import app.brush.effect.EffectManager;
import app.brush.effect.LayerEffect;
import app.brush.effect.PropertyBag;
import app.brush.effect.stroke.BrushSettings;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.RenderTargetPool;
import c.g.a.framebuffer.Texture;
import app.render.gl.PixelFormat;
import app.model2.Transform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class Layer {
    /**
     * When true, ImageLayer.render builds eraser snapshots of the owner; their cleanup runs on a
     * render where it is false.
     */
    public boolean active;
    /**
     * Pool shared among copies; its refCount counts the layers holding it.
     */
    public RenderTargetPool cache;
    public Map<String, PropertyBag> effects;
    /**
     * Insertion-ordered names that fix the order effects run in; effects holds their settings
     * under the same names.
     */
    public LinkedHashSet<String> effectNames;
    public int height;
    /**
     * -1 until assigned; a tap selects the layer by this value, not by its list position.
     */
    public int index = -1;
    public EffectManager registry;
    /**
     * Placement on the canvas: gestures change its position, scale and rotation, and the tap hit
     * test reads them.
     */
    public Transform offset = new Transform();
    public Transform viewTransform = new Transform();
    public float opacity = 1.0f;
    /**
     * When false, gestures neither drag nor zoom this layer.
     */
    public boolean touchable = true;
    /**
     * The tap hit test skips invisible layers.
     */
    public boolean visible = true;
    public int width;

    /**
     * Starts with no effects, inactive, and with a new pool sized to the layer.
     */
    public Layer(int width, int height, EffectManager registry) {
        this.width = width;
        this.height = height;
        this.effectNames = new LinkedHashSet<>();
        this.effects = new HashMap<>();
        this.active = false;
        this.cache = new RenderTargetPool(this.width, this.height);
        this.registry = registry;
    }

    /**
     * Copies size, opacity and placement, while index, visibility and touchability keep their
     * defaults. Each effect's mask is copied into a new framebuffer of the same size and format,
     * and the soft brush texture is shared; every other setting starts fresh. A name without
     * settings raises a NullPointerException through throw null.
     */
    public Layer(Layer layer) {
        this.opacity = layer.opacity;
        this.width = layer.width;
        this.height = layer.height;
        this.offset.copyFrom(layer.offset);
        this.effectNames = new LinkedHashSet<>();
        this.effects = new HashMap<>();
        this.active = false;
        this.cache = layer.cache;
        this.cache.refCount++;
        this.registry = layer.registry;
        for (String name : layer.effectNames) {
            BrushSettings sourceSettings = (BrushSettings) layer.getEffect(name);
            if (sourceSettings != null) {
                BrushSettings settings = new BrushSettings();
                Framebuffer maskCopy = new Framebuffer();
                maskCopy.allocate(sourceSettings.getMask().width, sourceSettings.getMask().height, sourceSettings.getMask().format, 1);
                maskCopy.copyFrom(sourceSettings.getMask());
                settings.setMask(maskCopy);
                settings.setSoftBrushTexture(sourceSettings.getSoftBrushTexture());
                // Only the eraser effect is carried over; masks built for other names are released.
                if (name.equals("eraserEffect")) {
                    settings.owner = this;
                    this.effectNames.add(name);
                    this.effects.put(name, settings);
                } else {
                    maskCopy.release();
                }
            } else {
                throw null;
            }
        }
    }

    public abstract Texture render();

    /**
     * Names unknown to the registry are ignored. Enabling a name again replaces its settings with
     * fresh ones, and the name keeps its original place in the order.
     */
    public void enableEffect(String name) {
        LayerEffect layerEffect = this.registry.effects.get(name);
        if (layerEffect != null) {
            this.effectNames.add(name);
            BrushSettings eraserSettings = new BrushSettings();
            eraserSettings.owner = this;
            this.effects.put(name, eraserSettings);
        }
    }

    /**
     * Returns null when the name was never enabled, or after reset.
     */
    public PropertyBag getEffect(String name) {
        return this.effects.get(name);
    }

    /**
     * Releases each effect's framebuffers and restores its brush defaults before the map is
     * cleared, then gives up this layer's hold on the pool.
     */
    public void reset() {
        this.effectNames.clear();
        Iterator<PropertyBag> it = this.effects.values().iterator();
        while (it.hasNext()) {
            BrushSettings eraserSettings = (BrushSettings) it.next();
            if (eraserSettings.getMask() != null) {
                eraserSettings.getMask().release();
            }
            if (eraserSettings.getMaskBackup() != null) {
                eraserSettings.getMaskBackup().release();
            }
            if (eraserSettings.getLayer1x() != null) {
                eraserSettings.getLayer1x().release();
            }
            if (eraserSettings.getLayer075x() != null) {
                eraserSettings.getLayer075x().release();
            }
            if (eraserSettings.getLayer05x() != null) {
                eraserSettings.getLayer05x().release();
            }
            eraserSettings.setMask(null);
            eraserSettings.setMaskBackup(null);
            eraserSettings.setLayer1x(null);
            eraserSettings.setLayer075x(null);
            eraserSettings.setLayer05x(null);
            // Defaults: soft erase brush, radius 0.25, hardness 0.8, full opacity, interval 0.125
            // passed through AppUtils.clamp with bounds 0 and 1.
            eraserSettings.setMagicBrushThreshold(0.1f);
            eraserSettings.values.put(BrushSettings.BrushProperty.MAGIC_BRUSH_AVG_COLOR_RADIUS, Float.valueOf(0.4f));
            eraserSettings.values.put(BrushSettings.BrushProperty.INTERVAL, Float.valueOf(AppUtils.clamp(0.125f, 0.0f, 1.0f)));
            eraserSettings.setRadius(0.25f);
            eraserSettings.setBrushOffset(0.0f);
            eraserSettings.setHardness(0.8f);
            eraserSettings.setOpacity(1.0f);
            eraserSettings.setBrushMode(BrushSettings.BrushMode.ERASE);
            eraserSettings.setBrushType(BrushSettings.BrushType.SOFT);
            eraserSettings.setDragStatus(BrushSettings.DragStatus.NONE);
            eraserSettings.getLastPoint().x = 0.0f;
            eraserSettings.getLastPoint().y = 0.0f;
            eraserSettings.getNextPoint().x = 0.0f;
            eraserSettings.getNextPoint().y = 0.0f;
            eraserSettings.clearRedo();
            eraserSettings.clearUndo();
            eraserSettings.setAction(BrushSettings.BrushAction.NONE);
            eraserSettings.getUndoRedoListeners().clear();
            eraserSettings.setSoftBrushTexture(null);
            eraserSettings.setMaskTexture(null);
            eraserSettings.setMaskPosition(null);
            eraserSettings.clearMaskRedo();
            eraserSettings.clearMaskUndo();
            eraserSettings.setShowOtherLayers(true);
        }
        this.effects.clear();
        this.cache.refCount--;
        // Last reference released: free every pooled target and restore the empty RGBA buckets.
        if (this.cache.refCount <= 0) {
            // Free and used targets in every texture-count and format bucket are released, then
            // the unkeyed sets; idle and active targets go through destroyAll instead.
            Iterator<Map<PixelFormat, Set<Framebuffer>>> freeMaps = this.cache.freeByTextureCount.values().iterator();
            while (freeMaps.hasNext()) {
                for (Set<Framebuffer> set : freeMaps.next().values()) {
                    this.cache.releaseAll(set);
                }
            }
            Iterator<Map<PixelFormat, Set<Framebuffer>>> usedMaps = this.cache.usedByTextureCount.values().iterator();
            while (usedMaps.hasNext()) {
                for (Set<Framebuffer> set : usedMaps.next().values()) {
                    this.cache.releaseAll(set);
                }
            }
            this.cache.releaseAll(this.cache.freeUnkeyed);
            this.cache.releaseAll(this.cache.usedUnkeyed);
            this.cache.destroyAll(this.cache.idleTargets);
            this.cache.destroyAll(this.cache.activeTargets);
            // Emptying every map before the refill below leaves only the fresh one-texture RGBA
            // buckets.
            this.cache.freeByTextureCount.clear();
            this.cache.usedByTextureCount.clear();
            this.cache.freeUnkeyed.clear();
            this.cache.usedUnkeyed.clear();
            this.cache.idleTargets.clear();
            this.cache.activeTargets.clear();
            Map<PixelFormat, Set<Framebuffer>> freeByFormat = new HashMap<>();
            freeByFormat.put(PixelFormat.RGBA, new HashSet<>());
            // One-texture RGBA buckets are recreated because render and acquireForTextureCount
            // expect them to exist.
            this.cache.freeByTextureCount.put(1, freeByFormat);
            Map<PixelFormat, Set<Framebuffer>> usedByFormat = new HashMap<>();
            usedByFormat.put(PixelFormat.RGBA, new HashSet<>());
            this.cache.usedByTextureCount.put(1, usedByFormat);
        }
    }
}
