/*
 * Holds every brush option and the brush history in the inherited map, keyed by BrushProperty,
 * with typed getters that cast each entry on the way out. The constructor stores an entry for
 * every key except the three layer copies, so those getters return null until their setters run.
 * The stroke undo and redo lists hold renderer actions, and the mask undo and redo lists hold
 * snapshots. Each kind has its own listener list, and the clear methods release every entry, empty
 * the list and then notify the matching listeners.
 */
package app.brush.effect.stroke;

import app.util.AppUtils;
import app.brush.effect.PropertyBag;
import app.model2.Transform;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.Texture;
import gfx.math.Vec2;

import java.util.LinkedList;
import java.util.List;

public class BrushSettings extends PropertyBag {
    /**
     * Mode stored under BRUSH_MODE; the constructor sets ERASE.
     */
    public enum BrushMode {
        ERASE,
        RESTORE,
        MASK
    }
    /**
     * Pending command stored under ACTION; the constructor sets NONE.
     */
    public enum BrushAction {
        NONE,
        REDO,
         UNDO,
        INVERT,
        APPLY_TEXTURE_MASK,
        RESET_MASK
    }
    /**
     * Brush kind stored under BRUSH_TYPE; the constructor sets SOFT.
     */
    public enum BrushType {
        SOFT,
        MAGIC
    }
    /**
     * Keys of the values map. Each getter casts its entry to one fixed type, so storing a
     * different type under a key makes that getter throw ClassCastException.
     */
    public enum BrushProperty {
        RADIUS,
        BRUSH_OFFSET,
        MAGIC_BRUSH_THRESHOLD,
        MAGIC_BRUSH_AVG_COLOR_RADIUS,
        INTERVAL,
        HARDNESS,
        OPACITY,
        BRUSH_MODE,
        BRUSH_TYPE,
        MASK,
        DRAG_STATUS,
        LAST_POINT,
        NEXT_POINT,
        UNDO,
        REDO,
        MASK_BACKUP,
        ACTION,
        UNDO_REDO_LISTS_CHANGE_LISTENERS,
        LAYER_1X,
        LAYER_075X,
        LAYER_05X,
        SOFT_BRUSH_TEXTURE,
        MASK_TEXTURE,
        MASK_POSITION,
        MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS,
        MASK_UNDO,
        MASK_REDO,
        SHOW_OTHER_LAYERS
    }
    /**
     * Phase of the current drag, stored under DRAG_STATUS; the constructor sets NONE.
     */
    public enum DragStatus {
        NONE,
        START,
        MOVE,
        END
    }
    /**
     * Called by notifyUndoChange and notifyRedoChange, and therefore by clearUndo and clearRedo,
     * with this settings object as the argument.
     */
    public interface UndoRedoListener {
        void onUndoChange(BrushSettings settings);
        void onRedoChange(BrushSettings settings);
    }
    /**
     * Called by notifyMaskUndoChange and notifyMaskRedoChange, and therefore by clearMaskUndo and
     * clearMaskRedo, with this settings object.
     */
    public interface MaskUndoRedoListener {
        void onMaskUndoChange(BrushSettings settings);
        void onMaskRedoChange(BrushSettings settings);
    }
    /**
     * Size constants are converted with AppUtils.dpToPx from the given numbers.
     */
    public static final int MAGIC_RADIUS_MAX = AppUtils.dpToPx(30);
    public static final int MAGIC_RADIUS_MIN = AppUtils.dpToPx(18);
    public static final int SOFT_SIZE_MAX = AppUtils.dpToPx(50);
    /**
     * These three are mutable statics, so changing one affects every instance at once.
     */
    public static float MAX_DISTANCE = 500F;
    public static float MAGIC_THRESHOLD_MIN = 0.01F;
    public static float MAGIC_THRESHOLD_MAX = 0.3F;
    public boolean inverted = false;
    public BrushSettings() {
        // The default threshold of 0.1 lies between MAGIC_THRESHOLD_MIN and MAGIC_THRESHOLD_MAX,
        // but setMagicBrushThreshold stores whatever it gets, so those bounds are not applied
        // here.
        setMagicBrushThreshold(0.1f);
        values.put(BrushProperty.MAGIC_BRUSH_AVG_COLOR_RADIUS, 0.4f);
        // The interval passes through AppUtils.clamp with the bounds 0 and 1 before it is stored.
        float interval = AppUtils.clamp(0.125f, 0f, 1f);
        values.put(BrushProperty.INTERVAL, interval);
        // The radius is stored exactly as given, with no clamping, unlike hardness and opacity.
        setRadius(0.25f);
        setBrushOffset(0);
        setHardness(0.8f);
        setOpacity(1);
        setBrushMode(BrushMode.ERASE);
        setBrushType(BrushType.SOFT);
        setDragStatus(DragStatus.NONE);
        // The mask, mask backup, textures and mask position start as stored nulls, so their
        // getters return null until a setter runs.
        setMask(null);
        values.put(BrushProperty.LAST_POINT, new Vec2());
        values.put(BrushProperty.NEXT_POINT, new Vec2());
        // Each instance gets fresh lists, which keeps its undo history apart from other settings
        // objects.
        values.put(BrushProperty.UNDO, new LinkedList<BrushRenderer.Action>());
        values.put(BrushProperty.REDO, new LinkedList<BrushRenderer.Action>());
        setMaskBackup(null);
        setAction(BrushAction.NONE);
        // The listener lists are created once here. The getters return these same list objects, so
        // adding to what they return registers a listener.
        values.put(BrushProperty.UNDO_REDO_LISTS_CHANGE_LISTENERS, new LinkedList<UndoRedoListener>());

        setSoftBrushTexture(null);
        setMaskTexture(null);
        setMaskPosition(null);
        values.put(BrushProperty.MASK_UNDO, new LinkedList<BrushRenderer.Snapshot>());
        values.put(BrushProperty.MASK_REDO, new LinkedList<BrushRenderer.Snapshot>());
        values.put(BrushProperty.MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS, new LinkedList<MaskUndoRedoListener>());
        setShowOtherLayers(true);
    }

    public final List<UndoRedoListener> getUndoRedoListeners() {
        // Unchecked cast of the stored list; the result is the live list, not a copy.
        return (List<UndoRedoListener>) values.get(BrushProperty.UNDO_REDO_LISTS_CHANGE_LISTENERS);
    }
    public final List<MaskUndoRedoListener> getMaskUndoRedoListeners() {
        return (List<MaskUndoRedoListener>) values.get(BrushProperty.MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS);
    }

    public boolean isShowOtherLayers() {
        // Unboxes the stored Boolean, so a null entry under this key would throw
        // NullPointerException.
        return (boolean) values.get(BrushProperty.SHOW_OTHER_LAYERS);
    }

    public void notifyUndoChange() {
        // Iterates the live list, so a listener that adds or removes listeners during its callback
        // makes the LinkedList iterator throw ConcurrentModificationException.
        for(UndoRedoListener listener:getUndoRedoListeners()){
            listener.onUndoChange(this);
        }
    }

    public void notifyRedoChange() {
        for(UndoRedoListener listener:getUndoRedoListeners()){
            listener.onRedoChange(this);
        }
    }
    public void notifyMaskUndoChange() {
        // Same iteration rule as notifyUndoChange, but over the separate list of mask listeners.
        for(MaskUndoRedoListener listener:getMaskUndoRedoListeners()){
            listener.onMaskUndoChange(this);
        }
    }
    public void notifyMaskRedoChange() {
        for(MaskUndoRedoListener listener:getMaskUndoRedoListeners()){
            listener.onMaskRedoChange(this);
        }
    }
    public void setShowOtherLayers(boolean show) {
        values.put(BrushProperty.SHOW_OTHER_LAYERS, show);
    }
    public void setMaskPosition(Transform maskPosition) {
        values.put(BrushProperty.MASK_POSITION, maskPosition);
    }
    public Texture getMaskTexture() {
        return (Texture) values.get(BrushProperty.MASK_TEXTURE);
    }

    public void setMaskTexture(Texture maskTexture) {
        values.put(BrushProperty.MASK_TEXTURE, maskTexture);
    }
    public Texture getSoftBrushTexture() {
        return (Texture) values.get(BrushProperty.SOFT_BRUSH_TEXTURE);
    }
    public void setSoftBrushTexture(Texture texture) {
        values.put(BrushProperty.SOFT_BRUSH_TEXTURE, texture);
    }
    /**
     * No default is stored for the three layer copies, so getLayer1x, getLayer075x and getLayer05x
     * return null until these setters run.
     */
    public void setLayer1x(Framebuffer copy) {
        values.put(BrushProperty.LAYER_1X, copy);
    }
    public void setLayer075x(Framebuffer copy) {
        values.put(BrushProperty.LAYER_075X, copy);
    }
    public void setLayer05x(Framebuffer copy) {
        values.put(BrushProperty.LAYER_05X, copy);
    }

    public Framebuffer getLayer1x() {
        return (Framebuffer) values.get(BrushProperty.LAYER_1X);
    }

    public Framebuffer getLayer075x() {
        return (Framebuffer) values.get(BrushProperty.LAYER_075X);
    }

    public Framebuffer getLayer05x() {
        return (Framebuffer) values.get(BrushProperty.LAYER_05X);
    }
    public void setAction(BrushAction brushAction) {
        values.put(BrushProperty.ACTION, brushAction);
    }

     public void setMaskBackup(Framebuffer backup) {
        values.put(BrushProperty.MASK_BACKUP, backup);
    }

    public Vec2 getNextPoint() {
        // Returns the stored Vec2 itself, so changing its fields changes the settings without
        // another put.
        return  (Vec2) values.get(BrushProperty.NEXT_POINT);
    }

    public Vec2 getLastPoint() {
        return  (Vec2) values.get(BrushProperty.LAST_POINT);
    }

    public DragStatus getDragStatus() {
        return (DragStatus) values.get(BrushProperty.DRAG_STATUS);
    }

    public void setDragStatus(DragStatus dragStatus) { values.put(BrushProperty.DRAG_STATUS, dragStatus);
    }

    public void setMask(Framebuffer mask){
        values.put(BrushProperty.MASK, mask);
    }
    public Framebuffer getMask() {
        return (Framebuffer) values.get(BrushProperty.MASK);
    }
    /**
     * Returns the live list. Pushing to it or popping from it does not notify anyone, so callers
     * must call notifyUndoChange themselves.
     */
    public LinkedList<BrushRenderer.Action> getUndo() {
        return (LinkedList<BrushRenderer.Action>) values.get(BrushProperty.UNDO);
    }
    public LinkedList<BrushRenderer.Snapshot> getMaskUndo() {
        return (LinkedList<BrushRenderer.Snapshot>) values.get(BrushProperty.MASK_UNDO);
    }
    public LinkedList<BrushRenderer.Snapshot> getMaskRedo() {
        return (LinkedList<BrushRenderer.Snapshot>) values.get(BrushProperty.MASK_REDO);
    }
    /**
     * Live redo list; as with getUndo, changes to it must be followed by notifyRedoChange.
     */
    public LinkedList<BrushRenderer.Action> getRedo() {
        return (LinkedList<BrushRenderer.Action>) values.get(BrushProperty.REDO);
    }

    public Framebuffer getMaskBackup(){return (Framebuffer) values.get(BrushProperty.MASK_BACKUP);}

    public BrushMode getBrushMode() {
        return (BrushMode) values.get(BrushProperty.BRUSH_MODE);
    }
    public BrushType getBrushType() {
        return (BrushType) values.get(BrushProperty.BRUSH_TYPE);
    }
    public Transform getMaskPosition() {
        return (Transform)  (values.get(BrushProperty.MASK_POSITION));
    }
    public void setBrushMode(BrushMode brushMode) {
        values.put(BrushProperty.BRUSH_MODE, brushMode);
    }
    public void setBrushType(BrushType brushType) {
        values.put(BrushProperty.BRUSH_TYPE, brushType);
    }

    /**
     * Hardness passes through AppUtils.clamp with the bounds 0 and 1 before it is stored.
     */
    public void setHardness(float hardness) {
        values.put(BrushProperty.HARDNESS, AppUtils.clamp(hardness, 0f, 1f));
    }
    public float getOpacity() {
        // Unboxes the stored Float; the constructor default is 1.
        return (float) values.get(BrushProperty.OPACITY);
    }
    public float getRadius() {
        // Unboxes the stored Float; the constructor default is 0.25.
        return (float) values.get(BrushProperty.RADIUS);
    }
    public void setRadius(float radius) {values.put(BrushProperty.RADIUS, radius);}
    public float getHardness() {return (float) values.get(BrushProperty.HARDNESS);}
    /**
     * Opacity passes through the same clamp as hardness before it is stored.
     */
    public void setOpacity(float opacity) {values.put(BrushProperty.OPACITY, AppUtils.clamp(opacity, 0f, 1f));}
    /**
     * The offset is stored as a Float with no typed getter here, so it is read through
     * getValue(BrushProperty.BRUSH_OFFSET).
     */
    public void setBrushOffset(float offset){ values.put(BrushProperty.BRUSH_OFFSET, offset);}
    public void setMagicBrushThreshold(float threshold){ values.put(BrushProperty.MAGIC_BRUSH_THRESHOLD,  threshold);}
    public float getMagicBrushThreshold(){return (float) values.get(BrushProperty.MAGIC_BRUSH_THRESHOLD);}
    public void clearUndo() {
        // Each action is released before the list is emptied, so nothing may use those actions
        // after this call.
        for(BrushRenderer.Action action:getUndo()) {
            action.release();
        }
        getUndo().clear();
        // Clearing the undo list notifies the undo listeners.
        notifyUndoChange();
    }
    public void clearRedo() {
        for(BrushRenderer.Action action:getRedo()) {
            action.release();
        }
        getRedo().clear();
        // Clearing the redo list notifies the redo listeners.
        notifyRedoChange();
    }
    public void clearMaskUndo() {
        for(BrushRenderer.Snapshot snapshot:getMaskUndo()) {
            // Releases each snapshot's texture first, then empties the list and notifies only the
            // mask undo listeners.
            snapshot.texture.release();
        }
        getMaskUndo().clear();
        notifyMaskUndoChange();
    }
    public void clearMaskRedo() {
        for(BrushRenderer.Snapshot snapshot:getMaskRedo()) {
            // Releases each snapshot's texture first, then empties the list and notifies only the
            // mask redo listeners.
            snapshot.texture.release();
        }
        getMaskRedo().clear();
        notifyMaskRedoChange();
    }
}
