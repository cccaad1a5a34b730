/*
 * Sits between the presenter and its views. Each UnsplashView call is wrapped in a command object
 * that holds its argument, passed to the command queue, and applied to every attached view. All
 * six commands use AddToEndStrategy, so each one is appended to the end of the queue rather than
 * replacing an earlier one. A newly attached view can then rebuild the screen by replaying the
 * commands in order.
 */
package app.gallery.presenter;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import app.photos.grid.ImageInfo;

import java.util.List;

/**
 * Each method records a command first, so views attached later get it replayed; when hasNotView()
 * is true, live views are skipped.
 */
public class UnsplashViewState extends com.arellomobile.mvp.viewstate.MvpViewState<UnsplashView> implements UnsplashView {
    @Override
    public void setSearchFieldText(String query) {
        SetSearchTextCommand command = new SetSearchTextCommand(query);
        // With no view attached the method stops after queuing, so afterApply is skipped and the
        // strategy's post-apply step runs only when live views actually received the call.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // mViews holds the currently attached views, and each of them receives the same argument
        // object.
        for(UnsplashView view : mViews) {
            view.setSearchFieldText(query);
        }
        // afterApply lets the command's strategy update the queue once the live views have handled
        // the call.
        mViewCommands.afterApply(command);
    }

    /**
     * The replay form of setSearchFieldText: the query is kept so apply can repeat the call on a
     * view attached later.
     */
    public class SetSearchTextCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final String query;
    
        public SetSearchTextCommand(String query) {
            // The first argument is the command tag; AddToEndStrategy appends instead of replacing
            // earlier commands with this tag, so repeated calls all stay queued.
            super("setSearchFieldText", AddToEndStrategy.class);
            this.query = query;
        }
    
        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).setSearchFieldText(query);
        }
    }

    @Override
    public void addImages(List<ImageInfo> images) {
        // The command stores the list reference itself, not a copy, so later changes to that same
        // list appear when the command is replayed.
        AddImagesCommand command = new AddImagesCommand(images);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for(UnsplashView view : mViews) {
            view.addImages(images);
        }
        mViewCommands.afterApply(command);
    }
    public class AddImagesCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final List<ImageInfo> images;

        public AddImagesCommand(List<ImageInfo> images) {
            super("addImages", AddToEndStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).addImages(images);
        }
    }

    @Override
    public void setImages(List<ImageInfo> images) {
        // Several presenter calls pass searchState.images itself, so a replayed SetImagesCommand
        // shows the store as it is at replay time, not as it was when queued.
        SetImagesCommand command = new SetImagesCommand(images);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for(UnsplashView view : mViews) {
            view.setImages(images);
        }
        mViewCommands.afterApply(command);
    }
    public class SetImagesCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final List<ImageInfo> images;

        public SetImagesCommand(List<ImageInfo> images) {
            super("setImages", AddToEndStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).setImages(images);
        }
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        // Visibility flags are captured as plain booleans, so each replay applies exactly the
        // value from the original call.
        SetNoConnectionMsgVisibleCommand command = new SetNoConnectionMsgVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for(UnsplashView view : mViews) {
            view.setNoConnectionMsgVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    public class SetNoConnectionMsgVisibleCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final boolean visible;

        public SetNoConnectionMsgVisibleCommand(boolean visible) {
            super("setNoConnectionMsgVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).setNoConnectionMsgVisible(visible);
        }
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        SetLoadingBarVisibleCommand command = new SetLoadingBarVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for(UnsplashView view : mViews) {
            view.setLoadingBarVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    public class SetLoadingBarVisibleCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final boolean visible;

        public SetLoadingBarVisibleCommand(boolean visible) {
            super("setLoadingBarVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).setLoadingBarVisible(visible);
        }
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        SetNoResultMsgVisibleCommand command = new SetNoResultMsgVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for(UnsplashView view : mViews) {
            view.setNoResultMsgVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Like the other commands, apply casts the generic view to UnsplashView before forwarding the
     * stored flag.
     */
    public class SetNoResultMsgVisibleCommand extends com.arellomobile.mvp.viewstate.ViewCommand{
        public final boolean visible;

        public SetNoResultMsgVisibleCommand(boolean visible) {
            super("setNoResultMsgVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((UnsplashView)view).setNoResultMsgVisible(visible);
        }
    }

}
