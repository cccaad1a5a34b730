package app.presenters;

import c.b.a.g_2;
import core.callback.BooleanCallback;

/**
 * Records each view command and replays it to attached views, so a view that attaches later still
 * gets it.
 */
public class MainViewProxy extends c.b.a.m.a_2<MainViewContract> implements MainViewContract {
    public class CloseAppCommand extends c.b.a.m.b_2 {
        public CloseAppCommand() {
            // The strategy class decides how this command is kept in the queue for later views.
            super("closeApp", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(g_2 viewInterface) {
            ((MainViewContract) viewInterface).closeApp();
        }
    }

    public class RequestPermissionsCommand extends c.b.a.m.b_2 {
        public final BooleanCallback callback;
        public final String[] permissions;

        public RequestPermissionsCommand(String[] strArr, BooleanCallback z) {
            super("requestPermissions", c.b.a.m.d.a_2.class);
            this.permissions = strArr;
            this.callback = z;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((MainViewContract) viewInterface).requestPermissions(this.permissions, this.callback);
        }
    }

    @Override
    public void requestPermissions(String[] strArr, BooleanCallback booleanCallback) {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand(strArr, booleanCallback);
        c.b.a.m.c_2<MainViewContract> commands = this.b;
        // The command is queued before delivery; this order keeps it queued when no view can take
        // it now.
        commands.a(requestPermissionsCommand).a(commands.a, requestPermissionsCommand);
        // When f() is true the command stays queued and nothing is delivered now.
        if (f()) {
            return;
        }
        for (MainViewContract view : this.c) {
            view.requestPermissions(strArr, booleanCallback);
        }
        c.b.a.m.c_2<MainViewContract> commands2 = this.b;
        // Runs after delivery to every view, letting the strategy update the queue.
        commands2.a(requestPermissionsCommand).b(commands2.a, requestPermissionsCommand);
    }

    @Override
    public void closeApp() {
        CloseAppCommand closeAppCommand = new CloseAppCommand();
        c.b.a.m.c_2<MainViewContract> commands = this.b;
        // Same queue, deliver, and update order as requestPermissions.
        commands.a(closeAppCommand).a(commands.a, closeAppCommand);
        if (f()) {
            return;
        }
        for (MainViewContract view : this.c) {
            view.closeApp();
        }
        c.b.a.m.c_2<MainViewContract> commands2 = this.b;
        commands2.a(closeAppCommand).b(commands2.a, closeAppCommand);
    }
}
