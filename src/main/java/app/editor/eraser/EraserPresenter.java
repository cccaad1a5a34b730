package app.editor.eraser;

import app.util.AppUtils;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.BrushSettings.BrushMode;
import app.brush.effect.stroke.BrushSettings.BrushProperty;
import app.brush.effect.stroke.BrushSettings.BrushType;
import app.decor.ActionHistoryEnableEvent;
import app.decor.CommitEvent;
import app.di.AppComponentImpl;
import app.geometry.EraserModeExitedEvent;
import app.geometry.BrushOffsetChangedEvent;
import app.geometry.EraserModeEnteredEvent;
import app.geometry.BrushSizeChangedEvent;
import app.geometry.BrushAvgColorRadiusChangedEvent;
import app.geometry.EraserTouchDownEvent;
import app.geometry.BrushTypeChangedEvent;
import app.model.BackPressedEvent;
import app.main.EditorApi;
import app.main.AppHolder;
import app.main.LayerHost;
import app.main.LayerHost.SelectionListener;
import com.norvero.texta.R;
import c.g.a.events.Events;
import c.g.a.events.SetBrushContourAvgColorRadiusEvent;
import c.g.a.events.SetBrushContourOffsetEvent;
import c.g.a.events.SetBrushContourRadiusEvent;
import c.g.a.events.SetBrushContourTypeEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;
import app.editor.AppDocument;

import com.arellomobile.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the eraser panel in step with the active layer's eraser brush and forwards slider and mode
 * changes to the editor. It registers as undo/redo listener on whichever brush is bound, so that
 * brush must be swapped through bindLayer to keep exactly one registration.
 */
public class EraserPresenter extends MvpPresenter<EraserView> implements EventListener, BrushSettings.UndoRedoListener {

    public BrushSettings brush;
    public final SelectionListener layerListener = new EraserLayerListener(this);

    public BrushSettings defaultBrush = new BrushSettings();
    public boolean middlePanelVisible = false;
    public boolean modeActive = false;
    public EditorApi editor = ((AppComponentImpl) AppHolder.component).getEditor();
    public LayerHost layerHost = editor.getLayerHost();

    public void applyBrushAction(BrushSettings.BrushAction action) {
        // Apply action to the currently active brush instance.
        brush.setAction(action);
        // Pass the updated brush instance to the eraser effect.
        ((BrushRenderer) editor.getEffectRegistry().effects.get("eraserEffect")).handleState(brush);
    }

    @Override
    public void handleMsg(Event msg) {
        switch (msg.name) {
            case "eraserTouchDown":
                if (middlePanelVisible) {
                    middlePanelVisible = false;
                    getViewState().setMiddlePanelVisible(middlePanelVisible);
                }
                return;
            default:
                // No action
        }
    }

    public final void queueBrushAction(BrushSettings.BrushAction action) {
        editor.queueEvent(new EraserBrushActionRunnable(this, action));
        // Request a new frame with the newly applied brush action.
        editor.requestRender();
    }

    public final void bindLayer(Layer layer) {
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
        BrushSettings layerBrush;

        // Layers without the eraser effect get the shared default brush. Returning here skips
        // listener registration and all view updates, so the panel keeps showing the previous
        // layer's values.
        if (!layer.effectNames.contains("eraserEffect")) {
            brush = defaultBrush;
            return;
        } else {
            // get brush instance of the eraser effect
            layerBrush = (BrushSettings) layer.effects.get("eraserEffect");
        }

        layerBrush.getUndoRedoListeners().add(this);
        layerBrush.setShowOtherLayers(true);

        BrushType type = layerBrush.getBrushType();
        BrushMode mode = layerBrush.getBrushMode();

        float opacity = layerBrush.getOpacity();
        float size = layerBrush.getRadius();
        float hardness = 0;
        // Magic brushes store a similarity threshold rather than a hardness, so the hardness
        // slider is fed from a different property.
        if (type == BrushType.MAGIC) {
            hardness = layerBrush.getMagicBrushThreshold();
        }
        else {
            hardness = layerBrush.getHardness();
        }
        float offset = (Float) layerBrush.getValue(BrushProperty.BRUSH_OFFSET);
        if (type == BrushType.MAGIC) {
            // Maps the magic threshold from the MAGIC_THRESHOLD_MIN..MAGIC_THRESHOLD_MAX range onto
            // the 0..1 slider range; setBrushHardness applies the inverse mapping.
            hardness = AppUtils.map(BrushSettings.MAGIC_THRESHOLD_MIN, BrushSettings.MAGIC_THRESHOLD_MAX, 0, 1, hardness);
        }
        getViewState().setBrushMode(mode);
        getViewState().setBrushType(type);
        getViewState().setBrushSizeSliderValue(size);
        getViewState().setBrushOpacitySliderValue(opacity);
        getViewState().setHardnessSliderValue(hardness);
        getViewState().setOffsetSliderValue(offset);
        getViewState().setRedoBtnActive(!layerBrush.getRedo().isEmpty());
        getViewState().setUndoBtnActive(!layerBrush.getUndo().isEmpty());
        // Forced on first and then set again from the brush below; the brush flag was set to true
        // just above, so both calls pass true.
        getViewState().setAllLayersVisibleModeActive(true);
        // While eraser mode is active the buttons stay disabled, as set by setEraserMode.
        if (!modeActive) {
            getViewState().setAllBtnsActive(true);
        }
        getViewState().setAllLayersVisibleModeActive(layerBrush.isShowOtherLayers());
        boolean showOtherLayers = layerBrush.isShowOtherLayers();
        // Pass the showOtherLayers property to the editor.
        editor.queueEvent(new EraserOtherLayersRunnable(this, showOtherLayers));
        // Request a new frame.
        editor.requestRender();
        // Store an instance of the eraser as an active brush.
        brush = layerBrush;
        int icon = R.drawable.ic_inversia;
        if (layerBrush.inverted) {
            icon = R.drawable.ic_inversia_back;
        }
        getViewState().setInversiaIcon(icon);
        EventBus be = EventBus.getDefault();
        // Scaled by 20 and floored at 1 so the contour never gets a zero radius, e.g. 0.02 gives 1
        // and 0.5 gives 10.
        float avgColorRadius = Math.max((Float) brush.getValue(BrushProperty.MAGIC_BRUSH_AVG_COLOR_RADIUS) * 20, 1);

        editor.postEvent(new SetBrushContourRadiusEvent(getBrushSize()));
        editor.postEvent(new SetBrushContourTypeEvent(type));
        editor.postEvent(new SetBrushContourAvgColorRadiusEvent(avgColorRadius));
        be.post(new BrushSizeChangedEvent(getBrushSize()));
        be.post(new BrushTypeChangedEvent(type));
        be.post(new BrushAvgColorRadiusChangedEvent(avgColorRadius));
    }

    /**
     * Returns false only when eraser mode was on and the requested mode equals the current one,
     * which turns eraser mode off; otherwise eraser mode is on when the method returns.
     */
    public final boolean changeBrushMode(BrushMode mode) {
        boolean r = true;
        EventBus be = EventBus.getDefault();
        if (!modeActive) {
            setEraserMode(true);
            // Entering eraser mode posts the commit events and markers; leaving it posts the
            // history re-enable events and their counterparts.
            editor.postEvent(Events.E_BRUSH_COMMIT);
            editor.postEvent(Events.E_COMMIT);
            be.post(new EraserModeEnteredEvent());
            be.post(new CommitEvent());
            editor.setEraserMode(true);
        } else {
            if (brush.getBrushMode() == mode) {
                setEraserMode(false);
                editor.postEvent(Events.E_BRUSH_ACTION_HISTORY_ENABLE);
                editor.postEvent(Events.E_ACTION_HISTORY_ENABLE);
                be.post(new EraserModeExitedEvent());
                be.post(new ActionHistoryEnableEvent());
                editor.setEraserMode(false);
                r = false;
            }
        }
        return r;
    }

    @Override
    public void onUndoChange(BrushSettings settings) {
        // Undo/redo callbacks are handed to the canvas as tasks instead of touching the view
        // directly.
        editor.post(new EraserUndoButtonRunnable(this, settings));
    }

    @Override
    public void onRedoChange(BrushSettings settings) {
        editor.post(new EraserRedoButtonRunnable(this, settings));
    }

    /**
     * Updates only the redo button from the brush's redo stack.
     */
    public void refreshRedoButton(BrushSettings settings) {
        getViewState().setRedoBtnActive(!settings.getRedo().isEmpty());
    }

    /**
     * Updates only the undo button from the brush's undo stack.
     */
    public void refreshUndoButton(BrushSettings settings) {
        getViewState().setUndoBtnActive(!settings.getUndo().isEmpty());
    }

    // Posts the closing events, detaches the listeners and unsubscribes from the event bus.
    @Override
    public void onDestroy() {
        EventBus be = EventBus.getDefault();
        editor.postEvent(Events.E_BRUSH_ACTION_HISTORY_ENABLE);
        editor.postEvent(Events.E_ACTION_HISTORY_ENABLE);
        be.post(new EraserModeExitedEvent());
        be.post(new ActionHistoryEnableEvent());
        // Eraser mode is left before detaching, because the eraser tool still refers to this
        // presenter's brush.
        if (editor.isEraserMode()) {
            editor.resetTools();
        }
        // Assumes bindLayer ran with a non-null layer; otherwise brush is still null here.
        brush.getUndoRedoListeners().remove(this);
        ((AppDocument) layerHost).listeners.remove(layerListener);
        be.unregister(this);
    }

    // Binds the current layer, listens for layer changes and subscribes to the event bus.
    @Override
    public void onFirstViewAttach() {
        bindLayer(((AppDocument) layerHost).activeLayer);
        layerHost.addSelectionListener(layerListener);
        // Always starts outside eraser mode, regardless of earlier state.
        setEraserMode(false);
        // Subscribe to UI events.
        EventBus.getDefault().register(this);
    }

    /**
     * modeActive and middlePanelVisible always move together here, while buttons are enabled
     * exactly when the mode is off.
     */
    public final void setEraserMode(boolean mode) {
        modeActive = mode;
        getViewState().setAllBtnsActive(!modeActive);
        middlePanelVisible = mode;
        getViewState().setMiddlePanelVisible(mode);
        getViewState().setTopPanelVisible(mode);
    }

    public void setBrushSize(float value) {
        brush.setRadius(value);
        // Notify contour effect that the brush size was changed.
        editor.postEvent(new SetBrushContourRadiusEvent(getBrushSize()));
        // Post the new brush size to the event bus.
        EventBus.getDefault().post(new BrushSizeChangedEvent(getBrushSize()));
    }

    public void setBrushHardness(float value) {
        if (brush.getBrushType() == BrushType.MAGIC) {
            // Inverse of the mapping in bindLayer: slider 0..1 maps onto
            // MAGIC_THRESHOLD_MIN..MAGIC_THRESHOLD_MAX.
            value = AppUtils.map(0, 1, BrushSettings.MAGIC_THRESHOLD_MIN, BrushSettings.MAGIC_THRESHOLD_MAX, value);
            brush.setMagicBrushThreshold(value);
        }
        else {
            brush.setHardness(value);
        }
    }

    /**
     * Sets the brush offset; the contour offset is the 0..1 value scaled by MAX_DISTANCE, e.g. 0.5
     * gives half of MAX_DISTANCE.
     */
    public void setBrushOffset(float value) {
        brush.setBrushOffset(value);
        float offset = value * BrushSettings.MAX_DISTANCE;
        editor.postEvent(new SetBrushContourOffsetEvent(offset));
        EventBus.getDefault().post(new BrushOffsetChangedEvent(offset));
    }

    public void setOtherLayersVisible(boolean visible) {
        if (visible) {
            layerHost.showAllLayers();
        } else {
            layerHost.hideOtherLayers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressedEvent(BackPressedEvent event) {
        if (modeActive) {
            if (!middlePanelVisible) {
                toggleMiddlePanel();
            }
            else {
                changeBrushMode(brush.getBrushMode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEraserTouchDownEvent(EraserTouchDownEvent event) {
        if(middlePanelVisible) {
            middlePanelVisible = false;
            getViewState().setMiddlePanelVisible(middlePanelVisible);
        }
    }

    @Override
    public void handleBackPressed() {
        if (modeActive) {
            if (!middlePanelVisible) {
                toggleMiddlePanel();
            }
            else {
                changeBrushMode(brush.getBrushMode());
            }
        }
    }

    public final float getBrushSize() {
        float brushSize;
        BrushType brushType = brush.getBrushType();
        if(brushType == BrushType.SOFT) {
            // Soft brushes scale the radius linearly, floored at 1. Other types map 0..1 onto
            // MAGIC_RADIUS_MIN..MAGIC_RADIUS_MAX and truncate to a whole number.
            brushSize = Math.max(brush.getRadius() * BrushSettings.SOFT_SIZE_MAX, 1);
        }
        else {
            float size = AppUtils.map(0, 1, BrushSettings.MAGIC_RADIUS_MIN, BrushSettings.MAGIC_RADIUS_MAX, brush.getRadius());
            brushSize = (int)size;
        }
        return brushSize;
    }

    public void toggleMiddlePanel() {
        middlePanelVisible = !middlePanelVisible;
        getViewState().setMiddlePanelVisible(middlePanelVisible);
    }

}
