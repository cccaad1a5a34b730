/*
 * Sits between a presenter and its MainViewContract views. Each contract call becomes a command
 * object that is recorded in the command queue and then applied to every attached view. Both
 * commands use AddToEndStrategy, which keeps each command in the queue so apply can replay it on a
 * view that attaches later. RequestPermissionsCommand stores the permissions and the callback, so
 * a replay repeats the same request.
 */
package app.presenters;

import com.arellomobile.mvp.MvpView;
import app.callback.BooleanCallback;

public class MainViewState extends com.arellomobile.mvp.viewstate.MvpViewState<MainViewContract> implements MainViewContract {
    public class CloseAppCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseAppCommand() {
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

        public RequestPermissionsCommand(String[] permissions, BooleanCallback callback) {
            super("requestPermissions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void apply(MvpView viewInterface) {
            ((MainViewContract) viewInterface).requestPermissions(this.permissions, this.callback);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, BooleanCallback callback) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(permissions, callback);
        // beforeApply comes before any view is touched, so the command is recorded even when no
        // view is attached.
        this.mViewCommands.beforeApply(requestPermissionsCommand);
        // When hasNotView() is true the command stays queued and nothing is delivered now.
        if (hasNotView()) {
            return;
        }
        for (MainViewContract view : this.mViews) {
            view.requestPermissions(permissions, callback);
        }
        // afterApply runs only after every attached view has received the call; the early return
        // above skips it.
        this.mViewCommands.afterApply(requestPermissionsCommand);
    }

    @Override
    public void closeApp() {
        CloseAppCommand closeAppCommand = new CloseAppCommand();
        this.mViewCommands.beforeApply(closeAppCommand);
        // Same order as requestPermissions: record the command, stop if there is no view, call
        // every view, then afterApply.
        if (hasNotView()) {
            return;
        }
        for (MainViewContract view : this.mViews) {
            view.closeApp();
        }
        this.mViewCommands.afterApply(closeAppCommand);
    }
}
