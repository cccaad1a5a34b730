/*
 * Stands between StickersPresenter and its views: each StickersView call is wrapped in a named
 * command, handed to the command queue, then either forwarded to every attached view or, with none
 * attached, left queued. Every command uses AddToEndStrategy, so commands build up in call order
 * and the library replays them on a view that attaches later, restoring the set list, item
 * refreshes and grid visibility.
 */
package app.ui.stickers.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;
import app.stickers.sets.SetItem;
import app.stickers.picker.StickerItem;


import java.util.Iterator;
import java.util.List;

/**
 * Each method records a command, forwards the call to attached views unless hasNotView() says to skip, then
 * records the command again once it has been applied.
 */
public class StickersViewState extends MvpViewState<StickersView> implements StickersView {

    /**
     * handleMsg and handleBackPressed come from StickersView's supertypes and are queued the same
     * way as its own methods.
     */
    @Override
    public void handleMsg(Event msg) {
        HandleMsgCommand cmd = new HandleMsgCommand(msg);
        // beforeApply runs even with no view attached, which is how a call made while detached is
        // kept for replay.
        this.mViewCommands.beforeApply(cmd);
        // Returning here skips afterApply, so the strategy sees only the recording step for a call
        // made with no view.
        if (hasNotView()) return;
        // Every attached view receives the same call in turn.
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().handleMsg(msg);
        }
        this.mViewCommands.afterApply(cmd);
    }

    /**
     * Inner command replayed on attach: apply resends the stored event to the given view.
     */
    public class HandleMsgCommand extends ViewCommand<StickersView> {
        public final Event msg;

        public HandleMsgCommand(Event msg) {
            // The first argument is the command's tag; the strategy class decides how the queue
            // keeps it.
            super("handleMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(StickersView view) {
            view.handleMsg(this.msg);
        }
    }

    @Override
    public void showStickers(List<StickerItem> stickers) {
        ShowStickersCommand cmd = new ShowStickersCommand(stickers);
        this.mViewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().showStickers(stickers);
        }
        this.mViewCommands.afterApply(cmd);
    }

    public class ShowStickersCommand extends ViewCommand<StickersView> {
        /**
         * Holds the list reference, not a copy, so a replay shows the list as it stands at replay
         * time.
         */
        public final List<StickerItem> stickers;

        public ShowStickersCommand(List<StickerItem> stickers) {
            super("showStickers", AddToEndStrategy.class);
            this.stickers = stickers;
        }

        @Override
        public void apply(StickersView view) {
            view.showStickers(this.stickers);
        }
    }

    @Override
    public void setStickerSets(List<SetItem> stickerSets) {
        SetStickerSetsCommand cmd = new SetStickerSetsCommand(stickerSets);
        this.mViewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().setStickerSets(stickerSets);
        }
        this.mViewCommands.afterApply(cmd);
    }

    public class SetStickerSetsCommand extends ViewCommand<StickersView> {
        public final List<SetItem> stickerSets;

        public SetStickerSetsCommand(List<SetItem> stickerSets) {
            super("setStickerSets", AddToEndStrategy.class);
            this.stickerSets = stickerSets;
        }

        @Override
        public void apply(StickersView view) {
            view.setStickerSets(this.stickerSets);
        }
    }

    @Override
    public void hideStickers() {
        HideStickersCommand cmd = new HideStickersCommand();
        this.mViewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().hideStickers();
        }
        this.mViewCommands.afterApply(cmd);
    }

    /**
     * Carries no data, so each replay hides the grid again; AddToEndStrategy keeps every instance,
     * so repeated hides all stay queued.
     */
    public class HideStickersCommand extends ViewCommand<StickersView> {
        public HideStickersCommand() {
            super("hideStickers", AddToEndStrategy.class);
        }

        @Override
        public void apply(StickersView view) {
            view.hideStickers();
        }
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand cmd = new HandleBackPressedCommand();
        this.mViewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().handleBackPressed();
        }
        this.mViewCommands.afterApply(cmd);
    }

    public class HandleBackPressedCommand extends ViewCommand<StickersView> {
        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(StickersView view) {
            view.handleBackPressed();
        }
    }

    @Override
    public void refreshStickerSetItem(int index) {
        RefreshStickerSetItemCommand cmd = new RefreshStickerSetItemCommand(index);
        this.mViewCommands.beforeApply(cmd);
        if (hasNotView()) return;
        Iterator<StickersView> it = mViews.iterator();
        while (it.hasNext()) {
            it.next().refreshStickerSetItem(index);
        }
        this.mViewCommands.afterApply(cmd);
    }

    public class RefreshStickerSetItemCommand extends ViewCommand<StickersView> {
        /**
         * The index is stored as an int, so a replayed refresh targets the position given when it
         * was issued, even if the set list has changed since.
         */
        public final int index;

        public RefreshStickerSetItemCommand(int index) {
            super("refreshStickerSetItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(StickersView view) {
            view.refreshStickerSetItem(this.index);
        }
    }
}
