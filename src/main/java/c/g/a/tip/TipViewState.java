/*
 * Stands between callers and attached TipViews. Each method wraps its call in a ViewCommand and
 * records it in mViewCommands. If any view is attached, it then delivers the call to every view in
 * mViews. The command classes keep their arguments so apply can replay the same call on a given
 * view later.
 */
package c.g.a.tip;

import com.arellomobile.mvp.MvpView;
import c.g.a.events.core.Event;

public class TipViewState extends com.arellomobile.mvp.viewstate.MvpViewState<TipView> implements TipView {

    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // Recorded first; when hasNotView() is true delivery and afterApply are skipped.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TipView view : mViews) {
            view.handleMsg(message);
        }
        // Runs only after every attached view has handled the event, so the recorded state matches
        // what the views have received.
        mViewCommands.afterApply(command);
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        // Uses the same record-then-deliver order as handleMsg; a back press with no view attached
        // stays recorded but is not delivered.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (TipView view : mViews) {
            view.handleBackPressed();
        }
        mViewCommands.afterApply(command);
    }

    public class HandleMsgCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        /**
         * Kept so apply can deliver the same event object again later.
         */
        public final Event message;

        public HandleMsgCommand(Event message) {
            // The tag and AddToEndStrategy tell mViewCommands how to keep this command for later
            // replay.
            super("handleMsg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TipView)mvpView).handleMsg(message);
        }
    }

    /**
     * Shares AddToEndStrategy with HandleMsgCommand.
     */
    public class HandleBackPressedCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HandleBackPressedCommand() {
            super("handleBackPressed", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((TipView)mvpView).handleBackPressed();
        }
    }
}
