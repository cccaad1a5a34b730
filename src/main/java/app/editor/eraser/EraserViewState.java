/*
 * Records every call the eraser presenter makes on its view and forwards it to whichever views are
 * attached, so a view that attaches later, for example after being recreated, can be brought up to
 * date. Each method builds a command object holding its arguments, hands it to the command queue,
 * then calls the same method on each attached view. The nested command classes each keep one
 * call's arguments and repeat the call through apply. Because all of them use AddToEndStrategy,
 * commands build up in call order and are replayed in that order.
 */
package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implementing EraserView lets the presenter call getViewState() as if it were the view; every
 * method here follows the same four steps shown in setTopPanelVisible.
 */
public class EraserViewState extends MvpViewState<EraserView>
    implements EraserView {
    @Override
    public void setTopPanelVisible(boolean visible) {
        // The command captures the argument now, so a later replay shows the value as it was at
        // this call rather than any newer one.
        SetTopPanelVisibleCall call =
                new SetTopPanelVisibleCall(visible);
        // Queueing happens before the view check so the call is kept even when no view is
        // attached; on attach it is applied from the queue.
        mViewCommands.beforeApply(call);


        // With no attached view the call is only recorded; the loop and afterApply are skipped.
        if (hasNotView()) {
            return;
        }

        // mViews can hold more than one view; each receives the call directly, not through the
        // command.
        for (EraserView impl : mViews) {
            impl.setTopPanelVisible(visible);
        }

        // Lets the command's strategy act once the call has reached the views; AddToEndStrategy
        // keeps the command queued, so it stays available for replay.
        mViewCommands.afterApply(call);
    }

    /**
     * Receives the brush radius as stored in the brush settings, not the pixel size the presenter
     * derives in getBrushSize.
     */
    @Override
    public void setBrushSizeSliderValue(float brushSize) {
        SetBrushSizeSliderValueCall call =
                new SetBrushSizeSliderValueCall(brushSize);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setBrushSizeSliderValue(brushSize);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Brush mode and type are sent one after the other when the presenter binds a layer, and
     * replay restores them in that order.
     */
    @Override
    public void setBrushMode(BrushSettings.BrushMode brushMode) {
        SetBrushModeCall call =
                new SetBrushModeCall(brushMode);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setBrushMode(brushMode);
        }

        mViewCommands.afterApply(call);
    }

    @Override
    public void setBrushType(BrushSettings.BrushType brushType) {
        SetBrushTypeCall call =
                new SetBrushTypeCall(brushType);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setBrushType(brushType);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * handleMsg and handleBackPressed come from a supertype of EraserView, yet they pass through
     * the queue like the setters, so they too are recorded and replayed on attach.
     */
    @Override
    public void handleMsg(Event message) {
        HandleMsgCall call =
                new HandleMsgCall(message);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.handleMsg(message);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Opacity arrives as read from the brush, with no mapping applied by the presenter.
     */
    @Override
    public void setBrushOpacitySliderValue(float brushOpacity) {
        SetBrushOpacitySliderValueCall call =
                new SetBrushOpacitySliderValueCall(brushOpacity);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setBrushOpacitySliderValue(brushOpacity);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * The presenter calls this when binding a layer and from refreshRedoButton, which runs through
     * editor.post after the brush reports a redo-stack change; the value is true exactly when the
     * redo stack is non-empty.
     */
    @Override
    public void setRedoBtnActive(boolean redoActive) {
        SetRedoBtnActiveCall call =
                new SetRedoBtnActiveCall(redoActive);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setRedoBtnActive(redoActive);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * bindLayer calls this twice, first with true and then with the brush's isShowOtherLayers;
     * since both commands are queued in order, a replay ends with the second value.
     */
    @Override
    public void setAllLayersVisibleModeActive(boolean allLayersVisibleModeActive) {
        SetAllLayersVisibleModeActiveCall call =
                new SetAllLayersVisibleModeActiveCall(allLayersVisibleModeActive);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setAllLayersVisibleModeActive(allLayersVisibleModeActive);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Mirrors setRedoBtnActive for the undo stack; both are sent on layer binding and after each
     * stack change reported to the presenter.
     */
    @Override
    public void setUndoBtnActive(boolean undoActive) {
        SetUndoBtnActiveCall call =
                new SetUndoBtnActiveCall(undoActive);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setUndoBtnActive(undoActive);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * The presenter changes this from toggleMiddlePanel, setEraserMode and on eraser touch-down;
     * with, say, true then false queued while detached, the attached view replays both and ends
     * hidden.
     */
    @Override
    public void setMiddlePanelVisible(boolean middlePanelVisible) {
        SetMiddlePanelVisibleCall call =
                new SetMiddlePanelVisibleCall(middlePanelVisible);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setMiddlePanelVisible(middlePanelVisible);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * For magic brushes the value is the threshold already mapped onto 0..1; for other types it is
     * the brush hardness as stored.
     */
    @Override
    public void setHardnessSliderValue(float hardness) {
        SetHardnessSliderValueCall call =
                new SetHardnessSliderValueCall(hardness);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setHardnessSliderValue(hardness);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Receives the stored brush offset; the presenter scales it by MAX_DISTANCE only for the
     * contour event, not for the slider.
     */
    @Override
    public void setOffsetSliderValue(float offset) {
        SetOffsetSliderValueCall call =
                new SetOffsetSliderValueCall(offset);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setOffsetSliderValue(offset);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * setEraserMode sends the negation of the mode, so buttons are enabled exactly while eraser
     * mode is off; bindLayer sends true only when the mode is off.
     */
    @Override
    public void setAllBtnsActive(boolean allBtnsActive) {
        SetAllBtnsActiveCall call =
                new SetAllBtnsActiveCall(allBtnsActive);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setAllBtnsActive(allBtnsActive);
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Takes no arguments, so its command carries no state and replay only repeats the call.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCall call =
                new HandleBackPressedCall();
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.handleBackPressed();
        }

        mViewCommands.afterApply(call);
    }

    /**
     * Receives a drawable resource id the presenter picks from the brush's inverted flag.
     */
    @Override
    public void setInversiaIcon(int inversiaIcon) {
        SetInversiaIconCall call =
                new SetInversiaIconCall(inversiaIcon);
        mViewCommands.beforeApply(call);


        if (hasNotView()) {
            return;
        }

        for (EraserView impl : mViews) {
            impl.setInversiaIcon(inversiaIcon);
        }

        mViewCommands.afterApply(call);
    }


    /**
     * Each command class is an inner class holding one call's arguments in final fields, so a
     * queued command cannot change after creation.
     */
    public class SetTopPanelVisibleCall extends ViewCommand<EraserView> {
        public final boolean topPanelVisible;

        public SetTopPanelVisibleCall(boolean topPanelVisible) {
            // The string passed to super names the command, and the strategy class decides how the
            // queue treats it; every command here uses AddToEndStrategy.
            super("setTopPanelVisible", AddToEndStrategy.class);
            this.topPanelVisible = topPanelVisible;
        }

        /**
         * apply is what replay calls on a newly attached view; it repeats the original call with
         * the stored argument.
         */
        @Override
        public void apply(EraserView view) {
            view.setTopPanelVisible(topPanelVisible);
        }
    }


    public class SetBrushSizeSliderValueCall extends ViewCommand<EraserView> {
        public final float brushSize;

        public SetBrushSizeSliderValueCall(float brushSize) {
            super("setBrushSizeSliderValue", AddToEndStrategy.class);
            this.brushSize = brushSize;
        }

        @Override
        public void apply(EraserView view) {
            view.setBrushSizeSliderValue(brushSize);
        }
    }


    public class SetBrushModeCall extends ViewCommand<EraserView> {
        public final BrushSettings.BrushMode brushMode;

        public SetBrushModeCall(BrushSettings.BrushMode brushMode) {
            super("setBrushMode", AddToEndStrategy.class);
            this.brushMode = brushMode;
        }

        @Override
        public void apply(EraserView view) {
            view.setBrushMode(brushMode);
        }
    }


    public class SetBrushTypeCall extends ViewCommand<EraserView> {
        public final BrushSettings.BrushType brushType;

        public SetBrushTypeCall(BrushSettings.BrushType brushType) {
            super("setBrushType", AddToEndStrategy.class);
            this.brushType = brushType;
        }

        @Override
        public void apply(EraserView view) {
            view.setBrushType(brushType);
        }
    }


    /**
     * Holds a reference to the Event rather than a copy, so a replay passes the same object the
     * first call received.
     */
    public class HandleMsgCall extends ViewCommand<EraserView> {
        public final Event message;

        public HandleMsgCall(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EraserView view) {
            view.handleMsg(message);
        }
    }


    public class SetBrushOpacitySliderValueCall extends ViewCommand<EraserView> {
        public final float brushOpacity;

        public SetBrushOpacitySliderValueCall(float brushOpacity) {
            super("setBrushOpacitySliderValue", AddToEndStrategy.class);
            this.brushOpacity = brushOpacity;
        }

        @Override
        public void apply(EraserView view) {
            view.setBrushOpacitySliderValue(brushOpacity);
        }
    }


    public class SetRedoBtnActiveCall extends ViewCommand<EraserView> {
        public final boolean redoActive;

        public SetRedoBtnActiveCall(boolean redoActive) {
            super("setRedoBtnActive", AddToEndStrategy.class);
            this.redoActive = redoActive;
        }

        @Override
        public void apply(EraserView view) {
            view.setRedoBtnActive(redoActive);
        }
    }


    public class SetAllLayersVisibleModeActiveCall extends ViewCommand<EraserView> {
        public final boolean allLayersVisibleModeActive;

        public SetAllLayersVisibleModeActiveCall(boolean allLayersVisibleModeActive) {
            super("setAllLayersVisibleModeActive", AddToEndStrategy.class);
            this.allLayersVisibleModeActive = allLayersVisibleModeActive;
        }

        @Override
        public void apply(EraserView view) {
            view.setAllLayersVisibleModeActive(allLayersVisibleModeActive);
        }
    }


    public class SetUndoBtnActiveCall extends ViewCommand<EraserView> {
        public final boolean undoActive;

        public SetUndoBtnActiveCall(boolean undoActive) {
            super("setUndoBtnActive", AddToEndStrategy.class);
            this.undoActive = undoActive;
        }

        @Override
        public void apply(EraserView view) {
            view.setUndoBtnActive(undoActive);
        }
    }


    public class SetMiddlePanelVisibleCall extends ViewCommand<EraserView> {
        public final boolean middlePanelVisible;

        public SetMiddlePanelVisibleCall(boolean middlePanelVisible) {
            super("setMiddlePanelVisible", AddToEndStrategy.class);
            this.middlePanelVisible = middlePanelVisible;
        }

        @Override
        public void apply(EraserView view) {
            view.setMiddlePanelVisible(middlePanelVisible);
        }
    }


    /**
     * Stores the hardness as already mapped by the presenter, so replay needs no knowledge of the
     * brush type.
     */
    public class SetHardnessSliderValueCall extends ViewCommand<EraserView> {
        public final float hardness;

        public SetHardnessSliderValueCall(float hardness) {
            super("setHardnessSliderValue", AddToEndStrategy.class);
            this.hardness = hardness;
        }

        @Override
        public void apply(EraserView view) {
            view.setHardnessSliderValue(hardness);
        }
    }


    public class SetOffsetSliderValueCall extends ViewCommand<EraserView> {
        public final float offset;

        public SetOffsetSliderValueCall(float offset) {
            super("setOffsetSliderValue", AddToEndStrategy.class);
            this.offset = offset;
        }

        @Override
        public void apply(EraserView view) {
            view.setOffsetSliderValue(offset);
        }
    }


    public class SetAllBtnsActiveCall extends ViewCommand<EraserView> {
        public final boolean allBtnsActive;

        public SetAllBtnsActiveCall(boolean allBtnsActive) {
            super("setAllBtnsActive", AddToEndStrategy.class);
            this.allBtnsActive = allBtnsActive;
        }

        @Override
        public void apply(EraserView view) {
            view.setAllBtnsActive(allBtnsActive);
        }
    }


    public class HandleBackPressedCall extends ViewCommand<EraserView> {
        public HandleBackPressedCall() {
            super("handleBackPressed", AddToEndStrategy.class);

        }

        @Override
        public void apply(EraserView view) {
            view.handleBackPressed();
        }
    }


    public class SetInversiaIconCall extends ViewCommand<EraserView> {
        public final int inversiaIcon;

        public SetInversiaIconCall(int inversiaIcon) {
            super("setInversiaIcon", AddToEndStrategy.class);
            this.inversiaIcon = inversiaIcon;
        }

        @Override
        public void apply(EraserView view) {
            view.setInversiaIcon(inversiaIcon);
        }
    }

}
