package c.g.a.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;

/**
 * Each call is recorded as a command before views see it, so views attached later can replay it.
 */
public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // Records the command before delivery; the early return below skips both the direct
        // delivery and the afterApply step on mViewCommands.
        mViewCommands.beforeApply(command);
        // When hasNotView() is true the command stays only recorded, with no direct view calls.
        if (hasNotView()) {
            return;
        }

        // Delivers straight to every currently attached view in mViews.
        for (SettingsView view : mViews) {
            view.handleMsg(message);
        }
        // Runs after delivery so the state in mViewCommands reflects that attached views already received the
        // command.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setAppVersion(String version) {
        SetAppVersionCommand command = new SetAppVersionCommand(version);
        // Same order as handleMsg: record, return when no view is attached, deliver, then
        // afterApply.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.setAppVersion(version);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        // With AddToEndStrategy, a back press made while no view is attached is replayed when one
        // attaches.
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.handleBackPressed();
        }
        mViewCommands.afterApply(command);
    }

    public class HandleMsgCommand extends ViewCommand {
        public final Event message;

        public HandleMsgCommand(Event message) {
            // All three commands share the strategy class AddToEndStrategy, which governs how they are kept for
            // replay.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((SettingsView) mvpView).handleMsg(message);
        }
    }

    /**
     * AddToEndStrategy keeps every call, so several setAppVersion calls all replay in order.
     */
    public class SetAppVersionCommand extends ViewCommand {
        public final String version;

        public SetAppVersionCommand(String version) {
            super("setAppVersion", AddToEndStrategy.class);
            this.version = version;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((SettingsView) mvpView).setAppVersion(version);
        }
    }

    /**
     * Carries no data; each instance is a separate entry in the replay list.
     */
    public class HandleBackPressedCommand extends ViewCommand {

        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        /**
         * The cast fails if the command is applied to a view that is not a SettingsView.
         */
        @Override
        public void apply(MvpView mvpView) {
            ((SettingsView) mvpView).handleBackPressed();
        }
    }
}
