package c.g.a.settings;

import c.g.a.events.core.Event;

/**
 * Each call is recorded as a command before views see it, so views attached later can replay it.
 */
public class MainPresenter extends c.b.a.m.a_2<MainView> implements MainView {

    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // Records the command before delivery; the early return below skips both the direct
        // delivery and the second step on b.
        b.a(command).a(b.a, command);
        // When f() is true the command stays only recorded, with no direct view calls.
        if (f()) {
            return;
        }

        // Delivers straight to every currently attached view in c.
        for (MainView view : c) {
            view.handleMsg(message);
        }
        // Runs after delivery so the state on b reflects that attached views already received the
        // command.
        b.a(command).b(b.a, command);
    }

    @Override
    public void setAppVersion(String version) {
        SetAppVersionCommand command = new SetAppVersionCommand(version);
        b.a(command).a(b.a, command);
        if (f()) {
            return;
        }

        for (MainView view : c) {
            view.setAppVersion(version);
        }
        b.a(command).b(b.a, command);
    }

    @Override
    public void onBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        b.a(command).a(b.a, command);
        if (f()) {
            return;
        }

        for (MainView view : c) {
            view.onBackPressed();
        }
        b.a(command).b(b.a, command);
    }

    public class HandleMsgCommand extends c.b.a.m.b_2 {
        public final Event message;

        public HandleMsgCommand(Event message) {
            // All three commands share the strategy class a_2, which governs how they are kept for
            // replay.
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MainView) mvpView).handleMsg(message);
        }
    }

    public class SetAppVersionCommand extends c.b.a.m.b_2 {
        public final String version;

        public SetAppVersionCommand(String version) {
            super("setAppVersion", c.b.a.m.d.a_2.class);
            this.version = version;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MainView) mvpView).setAppVersion(version);
        }
    }

    public class HandleBackPressedCommand extends c.b.a.m.b_2 {

        public HandleBackPressedCommand() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MainView) mvpView).onBackPressed();
        }
    }
}
