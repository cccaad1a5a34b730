/*
 * Stands between the presenter and the attached views. Each MainScreenView call is wrapped in a
 * ViewCommand, recorded in mViewCommands, delivered to every attached view, and then marked
 * applied. Recorded commands let the MVP library replay state to a view that attaches later. All
 * commands use AddToEndStrategy, so each call is appended to the queue rather than replacing an
 * earlier call of the same name. Every method keeps the same order of beforeApply, the hasNotView
 * check, the delivery loop and then afterApply.
 */
package app.imageselection.main;

import androidx.fragment.app.Fragment;

import c.g.a.events.core.Event;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class MainScreenViewState extends com.arellomobile.mvp.viewstate.MvpViewState<MainScreenView> implements MainScreenView {

    @Override
    public void setBackBtnVisible(boolean visible) {
        SetBackBtnVisibleCommand command = new SetBackBtnVisibleCommand(visible);
        // The command is recorded before the hasNotView() check, so it is kept even when delivery to
        // current views is skipped.
        mViewCommands.beforeApply(command);

        // On this early return the afterApply call after the loop is skipped; only beforeApply
        // ran for this command.
        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setBackBtnVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void handleMsg(Event message) {
        // Messages are queued like any other command, so a view that attaches later also receives
        // every past message in order.
        HandleMsgCommand command = new HandleMsgCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.handleMsg(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSourceBtnActive(SourceTab sourceTab, boolean active) {
        // Both arguments are captured so replay restores each button; onFirstViewAttach queues one
        // of these per tab plus one more for the selected tab.
        SetSourceBtnActiveCommand command = new SetSourceBtnActiveCommand(sourceTab, active);
        this.mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setSourceBtnActive(sourceTab, active);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> fragments, int page) {
        // The command keeps the caller's list reference as given, together with the page index, so
        // one replayed call rebuilds the pager and selects the same page.
        SetPagesCommand command = new SetPagesCommand(fragments, page);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setPages(fragments, page);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setControlsPanelVisible(boolean visible) {
        // Follows the same flow as setBackBtnVisible: record the command, return early if no view
        // is attached, deliver it, then mark it applied.
        SetControlsPanelVisibleCommand command = new SetControlsPanelVisibleCommand(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setControlsPanelVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setBottomVisible(boolean visible) {
        // The command is queued even with no view attached, so the bottom area's visibility is
        // restored when a view arrives.
        SetBottomVisibleCommand command = new SetBottomVisibleCommand(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setBottomVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openPage(int index) {
        // Under AddToEndStrategy each openPage call is kept, so replay steps through every
        // recorded page switch in order, not only the last one.
        OpenPageCommand command = new OpenPageCommand(index);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.openPage(index);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSettingsBtnVisible(boolean visible) {
        // Same record, deliver and mark-applied order as the other commands here.
        SetSettingsBtnVisibleCommand command = new SetSettingsBtnVisibleCommand(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.setSettingsBtnVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // A back press is recorded too, so a view that attaches later has it replayed along with
        // the rest of the queue.
        BackPressedCommand command = new BackPressedCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView view : mViews) {
            view.handleBackPressed();
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Each command captures its arguments and replays the matching view call in apply(); the name
     * string and strategy class go to the base constructor.
     */
    public class SetBackBtnVisibleCommand extends ViewCommand {

        public final boolean backVisible;

        public SetBackBtnVisibleCommand(boolean backVisible) {
            super("setBackBtnVisible", AddToEndStrategy.class);
            this.backVisible = backVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setBackBtnVisible(backVisible);
        }
    }


    /**
     * Holds the Event as given, so apply re-sends the very instance that was first delivered.
     */
    public class HandleMsgCommand extends ViewCommand {

        public final Event message;

        public HandleMsgCommand(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).handleMsg(message);
        }
    }


    /**
     * Carries both the tab and the flag so that each replay targets the right button with the
     * right state.
     */
    public class SetSourceBtnActiveCommand extends ViewCommand {

        public final SourceTab sourceTab;
        public final boolean active;

        public SetSourceBtnActiveCommand(SourceTab sourceTab, boolean active) {
            super("setSourceBtnActive", AddToEndStrategy.class);
            this.sourceTab = sourceTab;
            this.active = active;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setSourceBtnActive(sourceTab, active);
        }
    }


    /**
     * Stores the page index that apply hands back to openPage, unchecked against the page count.
     */
    public class OpenPageCommand extends ViewCommand {

        public final int index;

        public OpenPageCommand(int index) {
            super("openPage", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).openPage(index);
        }
    }


    /**
     * Keeps the page class list and the selected index together so that replay reproduces the
     * whole setPages call.
     */
    public class SetPagesCommand extends ViewCommand {

        public final List<Class<? extends Fragment>> fragments;
        public final int page;

        public SetPagesCommand(List<Class<? extends Fragment>> fragments, int page) {
            super("setPages", AddToEndStrategy.class);
            this.fragments = fragments;
            this.page = page;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setPages(fragments, page);
        }
    }

    /**
     * Replays the controls panel's visibility with the captured flag.
     */
    public class SetControlsPanelVisibleCommand extends ViewCommand {

        public final boolean controlsPanelVisible;

        public SetControlsPanelVisibleCommand(boolean controlsPanelVisible) {
            super("setControlsPanelVisible", AddToEndStrategy.class);
            this.controlsPanelVisible = controlsPanelVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setControlsPanelVisible(controlsPanelVisible);
        }
    }

    /**
     * Replays the bottom area's visibility with the captured flag.
     */
    public class SetBottomVisibleCommand extends ViewCommand {

        public final boolean bottomVisible;

        public SetBottomVisibleCommand(boolean bottomVisible) {
            super("setBottomVisible", AddToEndStrategy.class);
            this.bottomVisible = bottomVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setBottomVisible(bottomVisible);
        }
    }

    /**
     * Replays the settings button's visibility with the captured flag.
     */
    public class SetSettingsBtnVisibleCommand extends ViewCommand {

        public final boolean settingsVisible;

        public SetSettingsBtnVisibleCommand(boolean settingsVisible) {
            super("setSettingsBtnVisible", AddToEndStrategy.class);
            this.settingsVisible = settingsVisible;
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).setSettingsBtnVisible(settingsVisible);
        }
    }

    /**
     * Has no arguments, so apply only repeats the back press on the view.
     */
    public class BackPressedCommand extends ViewCommand {

        public BackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((MainScreenView) view).handleBackPressed();
        }
    }

}
