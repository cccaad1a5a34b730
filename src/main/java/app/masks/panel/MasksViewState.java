/*
 * Sits between the presenter and its views: each MasksView call becomes a ViewCommand that is
 * recorded in mViewCommands and then delivered to every attached view. All commands use
 * AddToEndStrategy, which appends each one to the end of the queue, so a view that attaches later
 * is brought up to date by replaying them in call order.
 */
package app.masks.panel;

import c.g.a.events.core.Event;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import app.masks.panel.model.PanelItem;

import java.util.List;

/**
 * Implements MasksView by wrapping each call in a command whose apply(...) replays that call on a
 * given view. Every method follows the same order.
 */
public class MasksViewState extends MvpViewState<MasksView>
        implements MasksView {

    /**
     * Record of one replaceItemsWithItem call, replayed as the same call on a view that attaches
     * later.
     */
    public class ReplaceItemsWithItemCall extends ViewCommand<MasksView> {
        /**
         * First row removed, and the row where item is inserted.
         */
        public final int startIndex;
        /**
         * How many rows go, counted from startIndex; example: start 2 and length 4 remove rows 2
         * to 5.
         */
        public final int length;
        public final PanelItem item;

        /**
         * MasksBottomPresenter passes the length count + 1 here.
         */
        public ReplaceItemsWithItemCall(int startIndex, int length, PanelItem item) {
            // The tag is the method name; AddToEndStrategy appends the command whatever its tag,
            // so repeated calls pile up rather than replace each other.
            super("replaceItemsWithItem", AddToEndStrategy.class);
            this.startIndex = startIndex;
            this.length = length;
            this.item = item;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.replaceItemsWithItem(startIndex, length, item);
        }
    }

    /**
     * Issued by the presenter when a collapse handle is clicked.
     */
    @Override
    public void replaceItemsWithItem(int startIndex, int length, PanelItem item) {
        ReplaceItemsWithItemCall command = new ReplaceItemsWithItemCall(startIndex, length, item);
        // This first call on mViewCommands runs before the hasNotView() check, so it happens even when delivery is
        // skipped.
        mViewCommands.beforeApply(command);

        // Returning here also skips the closing call on mViewCommands below.
        if (hasNotView()) {
            return;
        }

        // Every view in mViews gets the call before the closing call on mViewCommands runs.
        for (MasksView view : mViews) {
            view.replaceItemsWithItem(startIndex, length, item);
        }

        // With AddToEndStrategy this closing step leaves the queue unchanged; the command was
        // already appended in beforeApply.
        mViewCommands.afterApply(command);
    }


    /**
     * Record of one replaceItemWithItems call: the row at index is swapped for the rows in items.
     */
    public class ReplaceItemWithItemsCall extends ViewCommand<MasksView> {
        public final int index;
        /**
         * Held by reference, so changes made to the list after the call also show in any replay.
         */
        public final List<PanelItem> items;

        public ReplaceItemWithItemsCall(int index, List<PanelItem> items) {
            super("replaceItemWithItems", AddToEndStrategy.class);
            this.index = index;
            this.items = items;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.replaceItemWithItems(index, items);
        }
    }

    /**
     * Issued by the presenter when a group header expands.
     */
    @Override
    public void replaceItemWithItems(int index, List<PanelItem> items) {
        ReplaceItemWithItemsCall command = new ReplaceItemWithItemsCall(index, items);
        // Same order as replaceItemsWithItem: open on mViewCommands, hasNotView() check, deliver to mViews, close on mViewCommands.
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.replaceItemWithItems(index, items);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one handleMsg call; events are queued like view updates, so a later view receives
     * them again on replay.
     */
    public class HandleMsgCall extends ViewCommand<MasksView> {
        public final Event message;

        public HandleMsgCall(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.handleMsg(message);
        }
    }

    @Override
    public void handleMsg(Event message) {
        HandleMsgCall command = new HandleMsgCall(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.handleMsg(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one setItems call; earlier list commands stay queued, so replay rebuilds the list
     * by applying every list change in order.
     */
    public class SetItemsCall extends ViewCommand<MasksView> {
        /**
         * Held by reference, as in ReplaceItemWithItemsCall.
         */
        public final List<PanelItem> items;

        public SetItemsCall(List<PanelItem> items) {
            super("setItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setItems(items);
        }
    }

    /**
     * Each attached view receives the same list instance, not a copy.
     */
    @Override
    public void setItems(List<PanelItem> items) {
        SetItemsCall command = new SetItemsCall(items);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setItems(items);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one setRedoBtnActive call; every value is kept, and replay ends with the most
     * recent one.
     */
    public class SetRedoBtnActiveCall extends ViewCommand<MasksView> {
        /**
         * Whether the redo button is active.
         */
        public final boolean active;

        public SetRedoBtnActiveCall(boolean active) {
            super("setRedoBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setRedoBtnActive(active);
        }
    }

    /**
     * Driven by onFirstViewAttach, bindLayer and updateRedoState in the presenter; each attached
     * view gets the same flag.
     */
    @Override
    public void setRedoBtnActive(boolean active) {
        SetRedoBtnActiveCall command = new SetRedoBtnActiveCall(active);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setRedoBtnActive(active);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of a call toggling the show-all-layers mode; the tag uses the interface name
     * setAllLayersVisibleModeActive, not the class name.
     */
    public class SetAllLayersVisibleModeCall extends ViewCommand<MasksView> {
        public final boolean active;

        public SetAllLayersVisibleModeCall(boolean active) {
            super("setAllLayersVisibleModeActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setAllLayersVisibleModeActive(active);
        }
    }

    /**
     * The presenter passes the settings' show-other-layers flag here.
     */
    @Override
    public void setAllLayersVisibleModeActive(boolean active) {
        SetAllLayersVisibleModeCall command = new SetAllLayersVisibleModeCall(active);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setAllLayersVisibleModeActive(active);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of a refresh call; it has no arguments, and each call adds one more entry to the
     * queue.
     */
    public class RefreshCall extends ViewCommand<MasksView> {

        public RefreshCall() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.refresh();
        }
    }

    /**
     * Sent by the presenter after an unlock_all event marks masks unlocked.
     */
    @Override
    public void refresh() {
        RefreshCall command = new RefreshCall();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.refresh();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one setUndoBtnActive call; like the redo command, replay applies each recorded
     * value in turn.
     */
    public class SetUndoBtnActiveCall extends ViewCommand<MasksView> {
        /**
         * Whether the undo button is active.
         */
        public final boolean active;

        public SetUndoBtnActiveCall(boolean active) {
            super("setUndoBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setUndoBtnActive(active);
        }
    }

    /**
     * Counterpart of setRedoBtnActive, fed by the same presenter methods for the undo stack.
     */
    @Override
    public void setUndoBtnActive(boolean active) {
        SetUndoBtnActiveCall command = new SetUndoBtnActiveCall(active);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setUndoBtnActive(active);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one setUndoRedoVisible call, toggling both history controls together.
     */
    public class SetUndoRedoVisibleCall extends ViewCommand<MasksView> {
        public final boolean visible;

        public SetUndoRedoVisibleCall(boolean visible) {
            super("setUndoRedoVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setUndoRedoVisible(visible);
        }
    }

    /**
     * The presenter passes true when either history stack has entries.
     */
    @Override
    public void setUndoRedoVisible(boolean visible) {
        SetUndoRedoVisibleCall command = new SetUndoRedoVisibleCall(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setUndoRedoVisible(visible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one back press; presses are queued too, so a view attaching later runs
     * handleBackPressed once per recorded press.
     */
    public class HandleBackPressedCall extends ViewCommand<MasksView> {

        public HandleBackPressedCall() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.handleBackPressed();
        }
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCall command = new HandleBackPressedCall();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.handleBackPressed();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Record of one setAddDeleteBtnsVisible call; on attach the presenter sends false and then
     * possibly true, and replay applies both in that order.
     */
    public class SetAddDeleteBtnsVisibleCall extends ViewCommand<MasksView> {
        public final boolean visible;

        public SetAddDeleteBtnsVisibleCall(boolean visible) {
            super("setAddDeleteBtnsVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MasksView mvpView) {
            mvpView.setAddDeleteBtnsVisible(visible);
        }
    }

    /**
     * Both the presenter's attach steps and enableToolbar end up here.
     */
    @Override
    public void setAddDeleteBtnsVisible(boolean visible) {
        SetAddDeleteBtnsVisibleCall command = new SetAddDeleteBtnsVisibleCall(visible);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MasksView view : mViews) {
            view.setAddDeleteBtnsVisible(visible);
        }

        mViewCommands.afterApply(command);
    }
}
