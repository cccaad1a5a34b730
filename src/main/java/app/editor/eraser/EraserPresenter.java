package app.editor.eraser;

import app.brush.effect.PropertyBag;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.BrushSettings.BrushMode;
import app.brush.effect.stroke.BrushSettings.BrushProperty;
import app.brush.effect.stroke.BrushSettings.BrushType;
import app.decor.Placeholder;
import app.decor.Separator;
import app.di.AppComponentImpl;
import app.geometry.Line;
import app.geometry.Margin;
import app.geometry.Marker;
import app.geometry.Padding;
import app.geometry.Radius;
import app.geometry.Rect2;
import app.geometry.TransformConfig;
import app.model.DefaultModel;
import app.AppEventBus;
import app.AppHolder;
import app.LayerHost;
import app.LayerHost.SelectionListener;
import app.R;
import c.g.a.events.Events;
import c.g.a.events.SetBrushContourARadiusEvent;
import c.g.a.events.SetBrushContourOffsetEvent;
import c.g.a.events.SetBrushContourRadiusEvent;
import c.g.a.events.SetBrushContourTypeEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;
import engine.LayerHostImpl;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the eraser panel in step with the active layer's eraser brush and forwards slider and mode
 * changes to the canvas. It registers as undo/redo listener on whichever brush is bound, so that
 * brush must be swapped through bindDocument to keep exactly one registration.
 */
public class EraserPresenter extends c.b.a.e_2<EraserView> implements EventListener, BrushSettings.UndoRedoListener {

    public BrushSettings brush;
    public final SelectionListener dataListener = new LayerSelectionListener(this);

    public BrushSettings defaultBrush = new BrushSettings();
    public boolean eraserTouchActive = false;
    public boolean modeActive = false;
    public AppEventBus canvas = ((AppComponentImpl) AppHolder.instance).getConfig();
    public LayerHost dataSource = canvas.getLayerHost();

    public void applyBrushStyle(BrushSettings.BrushAction ev) {
        // Apply action to the currently active brush instance.
        brush.setAction(ev);
        // Pass the updated brush instance to the eraser effect.
        ((BrushRenderer) canvas.getEffectRegistry().effects.get("eraserEffect")).handleState(brush);
    }

    @Override
    public void handleMsg(Event msg) {
        switch (msg.type) {
            case "eraserTouchDown":
                if (eraserTouchActive) {
                    eraserTouchActive = false;
                    e_4.setMiddlePanelVisible(eraserTouchActive);
                }
                return;
            default:
                // No action
        }
    }

    public final void attachBrushStyle(BrushSettings.BrushAction action) {
        canvas.queueEvent(new ApplyActionTask(this, action));
        // Request a new frame with the newly applied brush action.
        canvas.requestRender();
    }

    public final void bindDocument(Layer layer) {
        if (layer == null) {
            // Nothing to do
            return;
        }

        // Detach from the old brush before rebinding, otherwise it would keep calling this
        // presenter with stale undo/redo state.
        if (brush != null) {
            brush.getUndoRedoListeners().remove(this);
        }

        // Get brush of the new active layer.
        BrushSettings lbrush;

        // Layers without the eraser effect get the shared default brush. Returning here skips
        // listener registration and all view updates, so the panel keeps showing the previous
        // layer's values.
        if (!layer.effectNames.contains("eraserEffect")) {
            // Fallback to a stub value if the active layer does not have required effect.
            brush = defaultBrush;
            return;
        } else {
            // get brush instance of the eraser effect
            PropertyBag eraserEffect = layer.effects.get("eraserEffect");
            lbrush = (BrushSettings) eraserEffect;
        }

        lbrush.getUndoRedoListeners().add(this);
        lbrush.setShowOtherLayers(true);

        BrushType type = lbrush.getBrushType();
        BrushMode mode = lbrush.getBrushMode();

        float opacity = lbrush.getOpacity();
        float size = lbrush.getRadius();
        float hardness = 0;
        // Magic brushes store a similarity threshold rather than a hardness, so the hardness
        // slider is fed from a different property.
        if (type == BrushType.MAGIC) {
            hardness = lbrush.getMagicBrushThreshold();
        }
        else {
            hardness = lbrush.getHardness();
        }
        float offset = (Float) lbrush.getValue(BrushProperty.BRUSH_OFFSET);
        if (type == BrushType.MAGIC) {
            // Maps the magic threshold from the MIN_STEP..SIMILARITY_THRESHOLD range onto the 0..1
            // slider range; setBrushHardness applies the inverse mapping.
            hardness = c.d.a.a.c.n.p.a(BrushSettings.MIN_STEP, BrushSettings.SIMILARITY_THRESHOLD, 0, 1, hardness);
        }
        e_4.setBrushMode(mode);
        e_4.setBrushType(type);
        e_4.setBrushSizeSliderValue(size);
        e_4.setBrushOpacitySliderValue(opacity);
        e_4.setHardnessSliderValue(hardness);
        e_4.setOffsetSliderValue(offset);
        e_4.setRedoBtnActive(!lbrush.getRedo().isEmpty());
        e_4.setUndoBtnActive(!lbrush.getUndo().isEmpty());
        // Forced on first and then set again from the brush below; the brush flag was set to true
        // just above, so both calls pass true.
        e_4.setAllLayersVisibleModeActive(true);
        // While eraser mode is active the buttons stay disabled, as set by setEraserMode.
        if (!modeActive) {
            e_4.setAllBtnsActive(true);
        }
        e_4.setAllLayersVisibleModeActive(lbrush.isShowOtherLayers());
        boolean showOtherLayers = lbrush.isShowOtherLayers();
        // Pass the showOtherLayers property to the canvas.
        canvas.queueEvent(new ShowOtherLayersTask(this, showOtherLayers));
        // Request a new frame.
        canvas.requestRender();
        // Store an instance of the eraser as an active brush.
        brush = lbrush;
        int r = R.drawable.ic_inversia;
        if (lbrush.suspended) {
            r = R.drawable.ic_inversia_back;
        }
        e_4.setInversiaIcon(r);
        i.a.a.c_2 be = i.a.a.c_2.b();
        // Scaled by 20 and floored at 1 so the contour never gets a zero radius, e.g. 0.02 gives 1
        // and 0.5 gives 10.
        float brushSize = Math.max((Float) brush.getValue(BrushProperty.MAGIC_BRUSH_AVG_COLOR_RADIUS) * 20, 1);

        canvas.post(new SetBrushContourRadiusEvent(getBrushSize()));
        canvas.post(new SetBrushContourTypeEvent(type));
        canvas.post(new SetBrushContourARadiusEvent(brushSize));
        be.a(new Padding(getBrushSize()));
        be.a(new TransformConfig(type));
        be.a(new Radius(brushSize));
    }

    /**
     * Returns false only when eraser mode was on and the requested mode equals the current one,
     * which turns eraser mode off; otherwise eraser mode is on when the method returns.
     */
    public final boolean changeBrushMode(BrushMode pMode) {
        boolean r = true;
        i.a.a.c_2 be = i.a.a.c_2.b();
        if (!modeActive) {
            setEraserMode(true);
            // Entering eraser mode posts the commit events and markers; leaving it posts the
            // history re-enable events and their counterparts.
            canvas.post(Events.E_BRUSH_COMMIT);
            canvas.post(Events.E_COMMIT);
            be.a(new Marker());
            be.a(new Separator());
            canvas.setEraserActive(true);
        } else {
            if (brush.getBrushMode() == pMode) {
                setEraserMode(false);
                canvas.post(Events.E_BRUSH_ACTION_HISTORY_ENABLE);
                canvas.post(Events.E_ACTION_HISTORY_ENABLE);
                be.a(new Line());
                be.a(new Placeholder());
                canvas.setEraserActive(false);
                r = false;
            }
        }
        return r;
    }

    @Override
    public void onUndoChanged(BrushSettings b) {
        // Undo/redo callbacks are handed to the canvas as tasks instead of touching the view
        // directly.
        canvas.post(new UndoChangedTask(this, b));
    }

    @Override
    public void onRedoChanged(BrushSettings b) {
        canvas.post(new RedoChangedTask(this, b));
    }

    /**
     * Despite the name, this updates only the redo button from the brush's redo stack.
     */
    public void refreshLayerFlags(BrushSettings b) {
        e_4.setRedoBtnActive(!b.getRedo().isEmpty());
    }

    /**
     * Despite the name, this updates only the undo button from the brush's undo stack.
     */
    public void refreshMagicFlags(BrushSettings b) {
        e_4.setUndoBtnActive(!b.getUndo().isEmpty());
    }

    // Posts the closing events, detaches the listeners and unsubscribes from the event bus.
    @Override
    public void i() {
        i.a.a.c_2 be = i.a.a.c_2.b();
        canvas.post(Events.E_BRUSH_ACTION_HISTORY_ENABLE);
        canvas.post(Events.E_ACTION_HISTORY_ENABLE);
        be.a(new Line());
        be.a(new Placeholder());
        // Pending canvas tasks are flushed before detaching, because queued tasks refer to this
        // presenter and its brush.
        if (canvas.hasPendingTasks()) {
            canvas.finishPendingTasks();
        }
        // Assumes bindDocument ran with a non-null layer; otherwise brush is still null here.
        brush.getUndoRedoListeners().remove(this);
        ((LayerHostImpl) dataSource).selectionListeners.remove(dataListener);
        be.c(this);
    }

    // Binds the current layer, listens for layer changes and subscribes to the event bus.
    @Override
    public void j() {
        bindDocument(((LayerHostImpl) dataSource).currentLayer);
        dataSource.addSelectionListener(dataListener);
        // Always starts outside eraser mode, regardless of earlier state.
        setEraserMode(false);
        // Subscribe to UI events.
        i.a.a.c_2.b().b(this);
    }

    /**
     * modeActive and eraserTouchActive always move together here, while buttons are enabled
     * exactly when the mode is off.
     */
    public final void setEraserMode(boolean mode) {
        modeActive = mode;
        e_4.setAllBtnsActive(!modeActive);
        eraserTouchActive = mode;
        e_4.setMiddlePanelVisible(mode);
        e_4.setTopPanelVisible(mode);
    }

    public void setBrushSize(float value) {
        brush.setRadius(value);
        // Notify contour effect that the brush size was changed.
        canvas.post(new SetBrushContourRadiusEvent(getBrushSize()));
        // Post the new brush size to the event bus.
        i.a.a.c_2.b().a(new Padding(getBrushSize()));
    }

    public void setBrushHardness(float value) {
        if (brush.getBrushType() == BrushType.MAGIC) {
            // Inverse of the mapping in bindDocument: slider 0..1 maps onto
            // MIN_STEP..SIMILARITY_THRESHOLD.
            value = c.d.a.a.c.n.p.a(0, 1, BrushSettings.MIN_STEP, BrushSettings.SIMILARITY_THRESHOLD, value);
            brush.setMagicBrushThreshold(value);
        }
        else {
            brush.setHardness(value);
        }
    }

    /**
     * Despite the name, this sets the brush offset; the contour offset is the 0..1 value scaled by
     * MAX_DISTANCE, e.g. 0.5 gives half of MAX_DISTANCE.
     */
    public void setBrushOpacity(float value) {
        brush.setBrushOffset(value);
        float offset = value * BrushSettings.MAX_DISTANCE;
        canvas.post(new SetBrushContourOffsetEvent(offset));
        i.a.a.c_2.b().a(new Margin(offset));
    }

    public void setHistoryEnabled(boolean flag) {
        if (flag) {
            dataSource.enableHistory();
        } else {
            dataSource.disableHistory();
        }
    }

    @i.a.a.m(threadMode = ThreadMode.MAIN)
    public void onBackPressedEvent(DefaultModel backBtnClick) {
        if (modeActive) {
            if (!eraserTouchActive) {
                toggleTouchDown();
            }
            else {
                changeBrushMode(brush.getBrushMode());
            }
        }
    }

    @i.a.a.m(threadMode = ThreadMode.MAIN)
    public void onEraserTouchDownEvent(Rect2 event) {
        if(eraserTouchActive) {
            eraserTouchActive = false;
            e_4.setMiddlePanelVisible(eraserTouchActive);
        }
    }

    @Override
    public void handleBackPressed() {
        if (modeActive) {
            if (!eraserTouchActive) {
                toggleTouchDown();
            }
            else {
                changeBrushMode(brush.getBrushMode());
            }
        }
    }

    public final float getBrushSize() {
        float brushSize;
        BrushType mBrushType = brush.getBrushType();
        if(mBrushType == BrushType.SOFT) {
            // Soft brushes scale the radius linearly, floored at 1. Other types map 0..1 onto
            // SIZE_MEDIUM..SIZE_SMALL and truncate to a whole number.
            brushSize = Math.max(brush.getRadius() * BrushSettings.SIZE_LARGE, 1);
        }
        else {
            float size = c.d.a.a.c.n.p.a(0, 1, BrushSettings.SIZE_MEDIUM, BrushSettings.SIZE_SMALL, brush.getRadius());
            brushSize = (int)size;
        }
        return brushSize;
    }

    public void toggleTouchDown() {
        eraserTouchActive = !eraserTouchActive;
        e_4.setMiddlePanelVisible(eraserTouchActive);
    }

}
