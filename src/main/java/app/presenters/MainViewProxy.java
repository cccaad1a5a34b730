package app.presenters;

import com.arellomobile.mvp.MvpView;
import app.callback.BooleanCallback;

/**
 * Records each view command and replays it to attached views, so a view that attaches later still
 * gets it.
 */
public class MainViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<MainViewContract> implements MainViewContract {
    public class CloseAppCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseAppCommand() {
            // The strategy class decides how this command is kept in the queue for later views.
            super("closeApp", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewInterface) {
            ((MainViewContract) viewInterface).closeApp();
        }
    }

    public class RequestPermissionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BooleanCallback callback;
        public final String[] permissions;

        public RequestPermissionsCommand(String[] strArr, BooleanCallback z) {
            super("requestPermissions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.permissions = strArr;
            this.callback = z;
        }

        @Override
        public void apply(MvpView viewInterface) {
            ((MainViewContract) viewInterface).requestPermissions(this.permissions, this.callback);
        }
    }

    @Override
    public void requestPermissions(String[] strArr, BooleanCallback booleanCallback) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(strArr, booleanCallback);
        com.arellomobile.mvp.viewstate.ViewCommands<MainViewContract> commands = this.mViewCommands;
        // The command is queued before delivery; this order keeps it queued when no view can take
        // it now.
        commands.beforeApply(requestPermissionsCommand);
        // When hasNotView() is true the command stays queued and nothing is delivered now.
        if (hasNotView()) {
            return;
        }
        for (MainViewContract view : this.mViews) {
            view.requestPermissions(strArr, booleanCallback);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<MainViewContract> commands2 = this.mViewCommands;
        // Runs after delivery to every view, letting the strategy update the queue.
        commands2.afterApply(requestPermissionsCommand);
    }

    @Override
    public void closeApp() {
        CloseAppCommand closeAppCommand = new CloseAppCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<MainViewContract> commands = this.mViewCommands;
        // Same queue, deliver, and update order as requestPermissions.
        commands.beforeApply(closeAppCommand);
        if (hasNotView()) {
            return;
        }
        for (MainViewContract view : this.mViews) {
            view.closeApp();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<MainViewContract> commands2 = this.mViewCommands;
        commands2.afterApply(closeAppCommand);
    }
}
