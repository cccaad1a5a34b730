/*
 * Eraser panel view: wires its buttons and four sliders to EraserPresenter and the brush the
 * presenter holds, and reflects brush state back through the EraserView setters. Slider moves are
 * scaled to 0..1 by SliderListener and passed to per-slider listeners built with the presenter;
 * the setters scale 0..1 back to progress. Erase and repair go through presenter.changeBrushMode,
 * while brush type, inversion and other-layers visibility flip brush fields directly and notify
 * the editor. Undo, redo, clear and invert queue brush actions. Close and masks leave eraser mode
 * if it is on, then post a SetBottomPanelEvent for a different panel.
 */
package com.norvero.core.ui.eraserBottomPanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.BrushSettings.BrushAction;
import app.brush.effect.stroke.BrushSettings.BrushMode;
import app.brush.effect.stroke.BrushSettings.BrushType;
import app.editor.eraser.EraserBrushClick;
import app.editor.eraser.EraserClearClick;
import app.editor.eraser.EraserCloseClick;
import app.editor.eraser.EraserEraseClick;
import app.editor.eraser.EraserOtherLayersRunnable;
import app.editor.eraser.EraserOpacityListener;
import app.editor.eraser.EraserRepairClick;
import app.editor.eraser.EraserSizeListener;
import app.editor.eraser.EraserPresenter;
import app.editor.eraser.EraserRedoClick;
import app.editor.eraser.EraserSaveClick;
import app.editor.eraser.EraserHardnessListener;
import app.editor.eraser.EraserTogglePanelClick;
import app.editor.eraser.EraserUndoClick;
import app.editor.eraser.EraserView;
import app.editor.eraser.EraserOffsetListener;
import app.util.AppUtils;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.SetBrushContourRadiusEvent;
import c.g.a.events.SetBrushContourTypeEvent;
import c.g.a.events.core.Event;

/**
 * Eraser bottom panel: erase or repair the selected layer's "eraserEffect" with a soft or magic
 * brush. Its presenter is bound by EraserPresenterBinder.
 */
public class EraserBottomFragment extends MvpAppCompatFragment implements EraserView {

    /**
     * A slider change, as a 0..1 value.
     */
    public interface EraserValueListener {
        /**
         * The value is progress divided by the slider's max, so 0 at the left end and 1 at the
         * right.
         */
        void onSliderChanged(float value);
    }

    /**
     * Assigned from outside; onCreateView passes it to the slider listeners, so it must be set
     * before the view is built.
     */
    public EraserPresenter presenter;
    public View topPanel;
    public View middlePanel;
    public ImageButton eraseButton;
    public ImageButton repairButton;
    public ImageButton brushButton;
    public ImageButton invertButton;
    public ImageButton clearButton;
    public ImageButton closeButton;
    public ImageButton masksButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    /**
     * An ImageView rather than an ImageButton; only its icon changes, through
     * setAllLayersVisibleModeActive.
     */
    public ImageView allLayersButton;
    public SeekBar sizeSlider;
    public SeekBar hardnessSlider;
    public SeekBar opacitySlider;
    public SeekBar offsetSlider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.eraser_bottom_panel, container, false);
        topPanel = root.findViewById(R.id.topPanel);
        middlePanel = root.findViewById(R.id.middlePanel);
        eraseButton = root.findViewById(R.id.eraseBtn);
        repairButton = root.findViewById(R.id.repairBtn);
        brushButton = root.findViewById(R.id.brushBtn);
        invertButton = root.findViewById(R.id.invertBtn);
        clearButton = root.findViewById(R.id.clearBtn);
        closeButton = root.findViewById(R.id.closeBtn);
        masksButton = root.findViewById(R.id.masksBtn);
        undoButton = root.findViewById(R.id.undoBtn);
        redoButton = root.findViewById(R.id.redoBtn);
        allLayersButton = root.findViewById(R.id.showHideOtherLayersBtn);
        sizeSlider = root.findViewById(R.id.sizeSlider);
        hardnessSlider = root.findViewById(R.id.hardnessSlider);
        opacitySlider = root.findViewById(R.id.opacitySlider);
        offsetSlider = root.findViewById(R.id.offsetSlider);

        eraseButton.setOnClickListener(new EraserEraseClick(this));
        repairButton.setOnClickListener(new EraserRepairClick(this));
        brushButton.setOnClickListener(new EraserBrushClick(this));
        root.findViewById(R.id.saveBtn).setOnClickListener(new EraserSaveClick(this));
        undoButton.setOnClickListener(new EraserUndoClick(this));
        redoButton.setOnClickListener(new EraserRedoClick(this));
        clearButton.setOnClickListener(new EraserClearClick(this));
        closeButton.setOnClickListener(new EraserCloseClick(this));
        root.findViewById(R.id.togglePanelBtn).setOnClickListener(new EraserTogglePanelClick(this));
        // Invert, masks and all-layers have no listener class of their own.
        invertButton.setOnClickListener(v -> onInvertClick(v));
        masksButton.setOnClickListener(v -> onMasksClick(v));
        allLayersButton.setOnClickListener(v -> onAllLayersClick(v));

        // Each slider gets the shared scaling wrapper around a listener specific to that setting,
        // built with the presenter held now.
        sizeSlider.setOnSeekBarChangeListener(new SliderListener(new EraserSizeListener(presenter)));
        hardnessSlider.setOnSeekBarChangeListener(new SliderListener(new EraserHardnessListener(presenter)));
        opacitySlider.setOnSeekBarChangeListener(new SliderListener(new EraserOpacityListener(presenter)));
        offsetSlider.setOnSeekBarChangeListener(new SliderListener(new EraserOffsetListener(presenter)));
        return root;
    }

    /**
     * Turns a user's SeekBar move (0..100) into a 0..1 slider value.
     */
    public static class SliderListener implements SeekBar.OnSeekBarChangeListener {
        private final EraserValueListener listener;

        public SliderListener(EraserValueListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Float division keeps fractions: progress 35 of max 100 gives 0.35, where integer
            // division would give 0. The fromUser check keeps the set*SliderValue methods from
            // echoing back to the presenter.
            if (fromUser) {
                listener.onSliderChanged(progress / (float) seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void selectMode(BrushMode mode) {
        // changeBrushMode turns eraser mode on, or off when the active mode is chosen again.
        if (presenter.changeBrushMode(mode)) {
            presenter.brush.setBrushMode(mode);
            setBrushMode(mode);
        }
    }

    public void onEraseClick(View view) {
        selectMode(BrushMode.ERASE);
    }

    public void onRepairClick(View view) {
        selectMode(BrushMode.RESTORE);
    }

    public void onBrushClick(View view) {
        // Toggles: SOFT becomes MAGIC, any other type becomes SOFT.
        BrushType type = presenter.brush.getBrushType() == BrushType.SOFT ? BrushType.MAGIC : BrushType.SOFT;
        presenter.brush.setBrushType(type);
        setBrushType(type);
        // The hardness slider shows the magic threshold for magic brushes (mapped as bindLayer
        // does) and the contour the type's size; bindLayer itself would show the other layers.
        setHardnessSliderValue(type == BrushType.MAGIC ? AppUtils.map(BrushSettings.MAGIC_THRESHOLD_MIN,
                BrushSettings.MAGIC_THRESHOLD_MAX, 0, 1, presenter.brush.getMagicBrushThreshold()) : presenter.brush.getHardness());
        // Posted after setBrushType, so the contour radius and type reflect the new brush.
        presenter.editor.postEvent(new SetBrushContourRadiusEvent(presenter.getBrushSize()));
        presenter.editor.postEvent(new SetBrushContourTypeEvent(type));
    }

    /**
     * The tick of the top panel: leaves eraser mode and keeps the strokes.
     */
    public void onSaveClick(View view) {
        // Does nothing when eraser mode is off. Passing the current mode is the same as choosing
        // the active mode again; unlike selectMode, the brush and the mode buttons are not updated
        // here.
        if (presenter.modeActive) {
            presenter.changeBrushMode(presenter.brush.getBrushMode());
        }
    }

    public void onInvertClick(View view) {
        // Only the action is queued; the flag flip and the icon change happen at once.
        presenter.queueBrushAction(BrushAction.INVERT);
        // The brush remembers whether its mask is inverted; the icon shows it (as bindLayer does).
        presenter.brush.inverted = !presenter.brush.inverted;
        setInversiaIcon(presenter.brush.inverted ? R.drawable.ic_inversia_back : R.drawable.ic_inversia);
    }

    public void onClearClick(View view) {
        presenter.queueBrushAction(BrushAction.RESET_MASK);
    }

    public void onUndoClick(View view) {
        presenter.queueBrushAction(BrushAction.UNDO);
    }

    public void onRedoClick(View view) {
        presenter.queueBrushAction(BrushAction.REDO);
    }

    public void onTogglePanelClick(View view) {
        presenter.toggleMiddlePanel();
    }

    public void onCloseClick(View view) {
        // Eraser mode is left first, then a new StickersBottomFragment is requested as the bottom
        // panel.
        if (presenter.modeActive) {
            presenter.changeBrushMode(presenter.brush.getBrushMode());
        }
        presenter.editor.postEvent(new SetBottomPanelEvent(new StickersBottomFragment()));
    }

    public void onMasksClick(View view) {
        if (presenter.modeActive) {
            // Same exit as close, but the next panel is a new MasksBottomFragment.
            presenter.changeBrushMode(presenter.brush.getBrushMode());
        }
        presenter.editor.postEvent(new SetBottomPanelEvent(new MasksBottomFragment()));
    }

    public void onAllLayersClick(View view) {
        // The brush flag is set at once, the matching work is queued on the editor with the new
        // value, and requestRender asks for a frame that shows it.
        boolean show = !presenter.brush.isShowOtherLayers();
        presenter.brush.setShowOtherLayers(show);
        presenter.editor.queueEvent(new EraserOtherLayersRunnable(presenter, show));
        presenter.editor.requestRender();
        setAllLayersVisibleModeActive(show);
    }

    @Override
    public void handleMsg(Event e) {
        presenter.handleMsg(e);
    }

    @Override
    public void handleBackPressed() {
        presenter.handleBackPressed();
    }

    @Override
    public void setTopPanelVisible(boolean topPanelVisible) {
        topPanel.setVisibility(topPanelVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMiddlePanelVisible(boolean middlePanelVisible) {
        middlePanel.setVisibility(middlePanelVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBrushSizeSliderValue(float brushSize) {
        // Scales 0..1 to the slider's range with rounding: 0.355 on a max of 100 gives 35.5, set
        // as 36. The other three slider setters do the same.
        sizeSlider.setProgress(Math.round(brushSize * sizeSlider.getMax()));
    }

    @Override
    public void setHardnessSliderValue(float hardness) {
        hardnessSlider.setProgress(Math.round(hardness * hardnessSlider.getMax()));
    }

    @Override
    public void setBrushOpacitySliderValue(float brushOpacity) {
        opacitySlider.setProgress(Math.round(brushOpacity * opacitySlider.getMax()));
    }

    @Override
    public void setOffsetSliderValue(float offset) {
        offsetSlider.setProgress(Math.round(offset * offsetSlider.getMax()));
    }

    @Override
    public void setBrushMode(BrushSettings.BrushMode brushMode) {
        eraseButton.setSelected(brushMode == BrushMode.ERASE);
        repairButton.setSelected(brushMode == BrushMode.RESTORE);
    }

    @Override
    public void setBrushType(BrushSettings.BrushType brushType) {
        brushButton.setSelected(brushType == BrushType.MAGIC);
    }

    @Override
    public void setRedoBtnActive(boolean redoActive) {
        // An inactive button is shown at half opacity and cannot be pressed.
        redoButton.setAlpha(redoActive ? 1.0f : 0.5f);
        redoButton.setEnabled(redoActive);
    }

    @Override
    public void setUndoBtnActive(boolean undoActive) {
        undoButton.setAlpha(undoActive ? 1.0f : 0.5f);
        undoButton.setEnabled(undoActive);
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean allLayersVisibleModeActive) {
        // While other layers are shown, the icon offers to hide them.
        allLayersButton.setImageResource(allLayersVisibleModeActive ? R.drawable.ic_hide_layers : R.drawable.ic_all_layers);
    }

    @Override
    public void setAllBtnsActive(boolean allBtnsActive) {
        // The erase and repair buttons stay active: choosing the active mode again leaves eraser
        // mode.
        for (View button : new View[]{closeButton, brushButton, invertButton, clearButton, masksButton, allLayersButton}) {
            button.setEnabled(allBtnsActive);
            button.setAlpha(allBtnsActive ? 1.0f : 0.5f);
        }
    }

    @Override
    public void setInversiaIcon(int inversiaIcon) {
        // The caller picks the drawable; onInvertClick passes ic_inversia_back when inverted and
        // ic_inversia otherwise.
        invertButton.setImageResource(inversiaIcon);
    }
}
