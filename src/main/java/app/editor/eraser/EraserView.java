/*
 * Declares the calls the eraser presenter makes on its screen: panel visibility, slider positions,
 * brush mode and type, undo and redo buttons, button enablement and the inversion icon.
 */
package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.EventListener;

import com.arellomobile.mvp.MvpView;

/**
 * Each method added here also needs a matching forwarding method and command class in
 * EraserViewState.
 */
public interface EraserView extends MvpView, EventListener {

    void setTopPanelVisible(boolean topPanelVisible);

    void setBrushSizeSliderValue(float brushSize);

    void setBrushMode(BrushSettings.BrushMode brushMode);

    void setBrushType(BrushSettings.BrushType brushType);

    void setBrushOpacitySliderValue(float brushOpacity);

    void setRedoBtnActive(boolean redoActive);

    void setAllLayersVisibleModeActive(boolean allLayersVisibleModeActive);

    void setUndoBtnActive(boolean undoActive);

    void setMiddlePanelVisible(boolean middlePanelVisible);

    /**
     * Takes a 0..1 slider value; for magic brushes the presenter maps the threshold onto this
     * range before calling.
     */
    void setHardnessSliderValue(float hardness);

    void setOffsetSliderValue(float offset);

    void setAllBtnsActive(boolean allBtnsActive);

    void setInversiaIcon(int inversiaIcon);

}
