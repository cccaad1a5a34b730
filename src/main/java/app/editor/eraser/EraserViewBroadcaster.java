package app.editor.eraser;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;

/**
 * Fans each view call out to every attached view. Each call is wrapped in a command object that is
 * recorded before dispatch and finished afterwards, so the call can be replayed to views that
 * attach later.
 */
public class EraserViewBroadcaster extends c.b.a.m.a_2<EraserView>
    implements EraserView {
    @Override
    public void setTopPanelVisible(boolean visible) {
        SetTopPanelVisibleCall call =
                new SetTopPanelVisibleCall(visible);
        // Records the call first, so it is recorded even when the early return below skips
        // dispatch to the views.
        b.a(call).a(b.a, call);


        // When this check holds, views are not called now and the recorded command stays
        // unfinished.
        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setTopPanelVisible(visible);
        }

        // Completes the recorded command only after every view has received the call.
        b.a(call).b(b.a, call);
    }

    @Override
    public void setBrushSizeSliderValue(float brushSize) {
        SetBrushSizeSliderValueCall call =
                new SetBrushSizeSliderValueCall(brushSize);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setBrushSizeSliderValue(brushSize);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setBrushMode(BrushSettings.BrushMode brushMode) {
        SetBrushModeCall call =
                new SetBrushModeCall(brushMode);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setBrushMode(brushMode);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setBrushType(BrushSettings.BrushType brushType) {
        SetBrushTypeCall call =
                new SetBrushTypeCall(brushType);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setBrushType(brushType);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void handleMsg(Event message) {
        HandleMsgCall call =
                new HandleMsgCall(message);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.handleMsg(message);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setBrushOpacitySliderValue(float brushOpacity) {
        SetBrushOpacitySliderValueCall call =
                new SetBrushOpacitySliderValueCall(brushOpacity);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setBrushOpacitySliderValue(brushOpacity);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setRedoBtnActive(boolean redoActive) {
        SetRedoBtnActiveCall call =
                new SetRedoBtnActiveCall(redoActive);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setRedoBtnActive(redoActive);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean allLayersVisibleModeActive) {
        SetAllLayersVisibleModeActiveCall call =
                new SetAllLayersVisibleModeActiveCall(allLayersVisibleModeActive);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setAllLayersVisibleModeActive(allLayersVisibleModeActive);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setUndoBtnActive(boolean undoActive) {
        SetUndoBtnActiveCall call =
                new SetUndoBtnActiveCall(undoActive);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setUndoBtnActive(undoActive);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setMiddlePanelVisible(boolean middlePanelVisible) {
        SetMiddlePanelVisibleCall call =
                new SetMiddlePanelVisibleCall(middlePanelVisible);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setMiddlePanelVisible(middlePanelVisible);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setHardnessSliderValue(float hardness) {
        SetHardnessSliderValueCall call =
                new SetHardnessSliderValueCall(hardness);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setHardnessSliderValue(hardness);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setOffsetSliderValue(float offset) {
        SetOffsetSliderValueCall call =
                new SetOffsetSliderValueCall(offset);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setOffsetSliderValue(offset);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setAllBtnsActive(boolean allBtnsActive) {
        SetAllBtnsActiveCall call =
                new SetAllBtnsActiveCall(allBtnsActive);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setAllBtnsActive(allBtnsActive);
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCall call =
                new HandleBackPressedCall();
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.handleBackPressed();
        }

        b.a(call).b(b.a, call);
    }

    @Override
    public void setInversiaIcon(int inversiaIcon) {
        SetInversiaIconCall call =
                new SetInversiaIconCall(inversiaIcon);
        b.a(call).a(b.a, call);


        if (f()) {
            return;
        }

        for (EraserView impl : c) {
            impl.setInversiaIcon(inversiaIcon);
        }

        b.a(call).b(b.a, call);
    }


    /**
     * Replayable form of setTopPanelVisible. The name string and strategy class passed to the
     * superclass identify the command, so each subclass must pass its own method name.
     */
    public class SetTopPanelVisibleCall extends c.b.a.m.b_2 {
        public final boolean topPanelVisible;

        public SetTopPanelVisibleCall(boolean topPanelVisible) {
            super("setTopPanelVisible", c.b.a.m.d.a_2.class);
            this.topPanelVisible = topPanelVisible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setTopPanelVisible(topPanelVisible);
        }
    }


    public class SetBrushSizeSliderValueCall extends c.b.a.m.b_2 {
        public final float brushSize;

        public SetBrushSizeSliderValueCall(float brushSize) {
            super("setBrushSizeSliderValue", c.b.a.m.d.a_2.class);
            this.brushSize = brushSize;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setBrushSizeSliderValue(brushSize);
        }
    }


    public class SetBrushModeCall extends c.b.a.m.b_2 {
        public final BrushSettings.BrushMode brushMode;

        public SetBrushModeCall(BrushSettings.BrushMode brushMode) {
            super("setBrushMode", c.b.a.m.d.a_2.class);
            this.brushMode = brushMode;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setBrushMode(brushMode);
        }
    }


    public class SetBrushTypeCall extends c.b.a.m.b_2 {
        public final BrushSettings.BrushType brushType;

        public SetBrushTypeCall(BrushSettings.BrushType brushType) {
            super("setBrushType", c.b.a.m.d.a_2.class);
            this.brushType = brushType;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setBrushType(brushType);
        }
    }


    public class HandleMsgCall extends c.b.a.m.b_2 {
        public final Event message;

        public HandleMsgCall(Event message) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).handleMsg(message);
        }
    }


    public class SetBrushOpacitySliderValueCall extends c.b.a.m.b_2 {
        public final float brushOpacity;

        public SetBrushOpacitySliderValueCall(float brushOpacity) {
            super("setBrushOpacitySliderValue", c.b.a.m.d.a_2.class);
            this.brushOpacity = brushOpacity;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setBrushOpacitySliderValue(brushOpacity);
        }
    }


    public class SetRedoBtnActiveCall extends c.b.a.m.b_2 {
        public final boolean redoActive;

        public SetRedoBtnActiveCall(boolean redoActive) {
            super("setRedoBtnActive", c.b.a.m.d.a_2.class);
            this.redoActive = redoActive;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setRedoBtnActive(redoActive);
        }
    }


    public class SetAllLayersVisibleModeActiveCall extends c.b.a.m.b_2 {
        public final boolean allLayersVisibleModeActive;

        public SetAllLayersVisibleModeActiveCall(boolean allLayersVisibleModeActive) {
            super("setAllLayersVisibleModeActive", c.b.a.m.d.a_2.class);
            this.allLayersVisibleModeActive = allLayersVisibleModeActive;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setAllLayersVisibleModeActive(allLayersVisibleModeActive);
        }
    }


    public class SetUndoBtnActiveCall extends c.b.a.m.b_2 {
        public final boolean undoActive;

        public SetUndoBtnActiveCall(boolean undoActive) {
            super("setUndoBtnActive", c.b.a.m.d.a_2.class);
            this.undoActive = undoActive;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setUndoBtnActive(undoActive);
        }
    }


    public class SetMiddlePanelVisibleCall extends c.b.a.m.b_2 {
        public final boolean middlePanelVisible;

        public SetMiddlePanelVisibleCall(boolean middlePanelVisible) {
            super("setMiddlePanelVisible", c.b.a.m.d.a_2.class);
            this.middlePanelVisible = middlePanelVisible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setMiddlePanelVisible(middlePanelVisible);
        }
    }


    public class SetHardnessSliderValueCall extends c.b.a.m.b_2 {
        public final float hardness;

        public SetHardnessSliderValueCall(float hardness) {
            super("setHardnessSliderValue", c.b.a.m.d.a_2.class);
            this.hardness = hardness;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setHardnessSliderValue(hardness);
        }
    }


    public class SetOffsetSliderValueCall extends c.b.a.m.b_2 {
        public final float offset;

        public SetOffsetSliderValueCall(float offset) {
            super("setOffsetSliderValue", c.b.a.m.d.a_2.class);
            this.offset = offset;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setOffsetSliderValue(offset);
        }
    }


    public class SetAllBtnsActiveCall extends c.b.a.m.b_2 {
        public final boolean allBtnsActive;

        public SetAllBtnsActiveCall(boolean allBtnsActive) {
            super("setAllBtnsActive", c.b.a.m.d.a_2.class);
            this.allBtnsActive = allBtnsActive;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setAllBtnsActive(allBtnsActive);
        }
    }


    public class HandleBackPressedCall extends c.b.a.m.b_2 {
        /**
         * Carries no state, so every replay triggers back handling again.
         */
        public HandleBackPressedCall() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);

        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).handleBackPressed();
        }
    }


    public class SetInversiaIconCall extends c.b.a.m.b_2 {
        public final int inversiaIcon;

        public SetInversiaIconCall(int inversiaIcon) {
            super("setInversiaIcon", c.b.a.m.d.a_2.class);
            this.inversiaIcon = inversiaIcon;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EraserView) view).setInversiaIcon(inversiaIcon);
        }
    }

}
