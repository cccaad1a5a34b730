package c.g.a.tip;

import c.b.a.g_2;
import c.g.a.events.core.Event;

/**
 * Records each call as a command so later-attached tip views can replay it.
 */
public class TipRootPresenter extends c.b.a.m.a_2<TipRootView> implements TipRootView {

    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // Recorded first; when f() is true delivery and the second step on b are skipped.
        b.a(command).a(b.a, command);
        if (f()) {
            return;
        }

        for (TipRootView view : c) {
            view.handleMsg(message);
        }
        // Marks the command as delivered to the views attached now.
        b.a(command).b(b.a, command);
    }

    @Override
    public void onBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        b.a(command).a(b.a, command);
        if (f()) {
            return;
        }

        for (TipRootView view : c) {
            view.onBackPressed();
        }
        b.a(command).b(b.a, command);
    }

    public class HandleMsgCommand extends c.b.a.m.b_2 {

        public final Event message;

        public HandleMsgCommand(Event message) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(g_2 mvpView) {
            ((TipRootView)mvpView).handleMsg(message);
        }
    }

    /**
     * Shares strategy a_2 with HandleMsgCommand.
     */
    public class HandleBackPressedCommand extends c.b.a.m.b_2 {

        public HandleBackPressedCommand() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(g_2 mvpView) {
            ((TipRootView)mvpView).onBackPressed();
        }
    }
}
