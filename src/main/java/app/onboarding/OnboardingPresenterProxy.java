package app.onboarding;

import c.b.a.g_2;

import c.g.a.events.core.Event;

public class OnboardingPresenterProxy extends c.b.a.m.a_2<OnboardingView> implements OnboardingView {
@Override
public void handleMsg(Event msg) {
    HandleMsgMessage command = new HandleMsgMessage(msg);
    this.b.a(command).a(this.b.a, command);

    if (f()) {
        return;
    }
    for (OnboardingView view : c) {
        view.handleMsg(msg);
    }
    this.b.a(command).b(this.b.a, command);
}
@Override
public void handleBackPressed() {
    HandleBackPressedMessage command = new HandleBackPressedMessage();
    this.b.a(command).a(this.b.a, command);

    if (f()) {
        return;
    }
    for (OnboardingView view : c) {
        view.handleBackPressed();
    }
    this.b.a(command).b(this.b.a, command);
}

public class HandleMsgMessage extends c.b.a.m.b_2 {
    public final Event message;

    public HandleMsgMessage(Event message) {
        super("handleMsg", c.b.a.m.d.a_2.class);
        this.message = message;
    }

    @Override
    public void a(g_2 mvpView) {
        ((OnboardingView) mvpView).handleMsg(message);
    }
}

public class HandleBackPressedMessage extends c.b.a.m.b_2 {
    public HandleBackPressedMessage() {
        super("handleBackPressed", c.b.a.m.d.a_2.class);
    }

    @Override
    public void a(g_2 mvpView) {
        ((OnboardingView) mvpView).handleBackPressed();
    }
}
}
