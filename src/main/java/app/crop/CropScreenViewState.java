/*
 * Proxy view that the crop presenter talks to instead of the real screen. Each call wraps its
 * arguments in a command, hands the command to the queue through beforeApply, forwards the call to
 * every attached view if there is one, and then reports it through afterApply. All commands use
 * AddToEndStrategy, so each one is appended and kept, then replayed to any view that attaches
 * later. The command classes carry only their arguments and repeat the matching view call in
 * apply.
 */
package app.crop;

import com.norvero.core.ui.views.CropView;
import c.g.a.events.core.Event;
import app.model2.ImageData;

public class CropScreenViewState extends com.arellomobile.mvp.viewstate.MvpViewState<CropScreenView> implements CropScreenView {
    @Override
    public void loadImage(ImageData data) {
        LoadImageCommand cmd = new LoadImageCommand(data);
        mViewCommands.beforeApply(cmd);

        // With no view attached, the command stays queued from beforeApply and reaches the next
        // view that attaches; afterApply is skipped.
        if(hasNotView()) {
            return;
        }

        // Each attached view receives the same call.
        for (CropScreenView view : mViews) {
            view.loadImage(data);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void setAspectRatio(CropView.AspectRatio aspectRatio) {
        AspectRatioCommand cmd = new AspectRatioCommand(aspectRatio);
        mViewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for (CropScreenView view : mViews) {
            view.setAspectRatio(aspectRatio);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void handleBackPressed() {
        BackPressedCommand cmd = new BackPressedCommand();
        mViewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for (CropScreenView view : mViews) {
            view.handleBackPressed();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void handleMsg(Event event) {
        MessageCommand cmd = new MessageCommand(event);
        mViewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for (CropScreenView view : mViews) {
            view.handleMsg(event);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void setArItemActive(CropView.AspectRatio aspectRatio, boolean active) {
        // Each toggle is kept. Switching from FREE to another ratio queues (FREE, false) and then
        // (new ratio, true), so on replay the view ends up showing the latest selection.
        ArItemActiveCommand cmd = new ArItemActiveCommand(aspectRatio, active);
        mViewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for (CropScreenView view : mViews) {
            view.setArItemActive(aspectRatio, active);
        }

        mViewCommands.afterApply(cmd);
    }

    public class LoadImageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final ImageData image;

        public LoadImageCommand(ImageData image) {
            super("loadImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.image = image;
        }

        /**
         * Runs when queued commands are replayed, for example on a view that attaches after the
         * original call.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((CropScreenView)view).loadImage(image);
        }
    }

    public class AspectRatioCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final CropView.AspectRatio aspectRatio;

        public AspectRatioCommand(CropView.AspectRatio aspectRatio) {
            // The tag differs from the method name; apply still calls setAspectRatio.
            super("setCropViewAR", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.aspectRatio = aspectRatio;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((CropScreenView)view).setAspectRatio(aspectRatio);
        }
    }

    public class BackPressedCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public BackPressedCommand() {
            super("handleBackPressed", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((CropScreenView)view).handleBackPressed();
        }
    }

    public class ArItemActiveCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final CropView.AspectRatio aspectRatio;
        public final boolean active;

        public ArItemActiveCommand(CropView.AspectRatio aspectRatio, boolean active) {
            super("setARItemActive", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.aspectRatio = aspectRatio;
            this.active = active;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((CropScreenView)view).setArItemActive(aspectRatio, active);
        }
    }

    public class MessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Event message;

        public MessageCommand(Event event) {
            super("handleMsg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = event;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((CropScreenView)view).handleMsg(message);
        }
    }
}
