/*
 * Sits between the onboarding presenter and its attached views. Each call is wrapped in a command
 * and offered to the command queue. It is then forwarded to every attached view and reported as
 * applied. Commands use the add-to-end strategy, so they stay in call order.
 */
package app.onboarding;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {
@Override
public void handleMsg(Event msg) {
    HandleMsgCommand command = new HandleMsgCommand(msg);
    // The command is offered to the queue before the view check, so it is recorded even when no
    // view is attached.
    this.mViewCommands.beforeApply(command);

    // With no view, afterApply is skipped along with delivery.
    if (hasNotView()) {
        return;
    }
    for (OnboardingView view : mViews) {
        view.handleMsg(msg);
    }
    this.mViewCommands.afterApply(command);
}
@Override
public void handleBackPressed() {
    HandleBackPressedCommand command = new HandleBackPressedCommand();
    this.mViewCommands.beforeApply(command);

    if (hasNotView()) {
        return;
    }
    for (OnboardingView view : mViews) {
        view.handleBackPressed();
    }
    this.mViewCommands.afterApply(command);
}

/**
 * Keeps the event so the handleMsg call can be applied to a view later.
 */
public class HandleMsgCommand extends ViewCommand {
    public final Event message;

    public HandleMsgCommand(Event message) {
        super("handleMsg", AddToEndStrategy.class);
        this.message = message;
    }

    @Override
    public void apply(MvpView mvpView) {
        ((OnboardingView) mvpView).handleMsg(message);
    }
}

/**
 * Carries no data and re-issues handleBackPressed when applied.
 */
public class HandleBackPressedCommand extends ViewCommand {
    public HandleBackPressedCommand() {
        super("handleBackPressed", AddToEndStrategy.class);
    }

    @Override
    public void apply(MvpView mvpView) {
        ((OnboardingView) mvpView).handleBackPressed();
    }
}
}
