package app.ui.stickers.mvp;

import c.g.a.events.core.Event;
import app.stickers.sets.SetItem;
import app.stickers.picker.StickerItem;

import c.b.a.g_2;
import c.b.a.m.b_2;
import c.b.a.m.c_2;
import c.b.a.m.d.a_2;

import java.util.Iterator;
import java.util.List;

/**
 * Each method records a command, forwards the call to attached views unless f() says to skip, then
 * records the command again once it has been applied.
 */
public class StickersViewState extends c.b.a.m.a_2<StickersView> implements StickersView {

    @Override
    public void handleMsg(Event msg) {
        // The command is recorded before delivery so a view attaching later still receives it.
        HandleMsgCommand cmd = new HandleMsgCommand(msg);
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        // When this returns early the command stays recorded and reaches views when they attach.
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().handleMsg(msg);
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    /**
     * Replays one event to a view that attaches later.
     */
    public class HandleMsgCommand extends b_2 {
        public final Event msg;

        public HandleMsgCommand(Event msg) {
            super("handleMsg", a_2.class);
            this.msg = msg;
        }

        /**
         * Replays the recorded event to a view that attaches later.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).handleMsg(this.msg);
        }
    }

    @Override
    public void showStickers(List<StickerItem> stickers) {
        // The command holds the same list object, so later changes to it show in a replay.
        ShowStickersCommand cmd = new ShowStickersCommand(stickers);
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().showStickers(stickers);
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    public class ShowStickersCommand extends b_2 {
        public final List<StickerItem> stickers;

        public ShowStickersCommand(List<StickerItem> stickers) {
            super("showStickers", a_2.class);
            this.stickers = stickers;
        }

        /**
         * Replays the recorded sticker list to a view that attaches later.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).showStickers(this.stickers);
        }
    }

    @Override
    public void setStickerSets(List<SetItem> stickerSets) {
        SetStickerSetsCommand cmd = new SetStickerSetsCommand(stickerSets);
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().setStickerSets(stickerSets);
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    public class SetStickerSetsCommand extends b_2 {
        public final List<SetItem> stickerSets;

        public SetStickerSetsCommand(List<SetItem> stickerSets) {
            super("setStickerSets", a_2.class);
            this.stickerSets = stickerSets;
        }

        /**
         * Replays the recorded set list to a view that attaches later.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).setStickerSets(this.stickerSets);
        }
    }

    @Override
    public void hideStickers() {
        HideStickersCommand cmd = new HideStickersCommand();
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().hideStickers();
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    public class HideStickersCommand extends b_2 {
        public HideStickersCommand() {
            super("hideStickers", a_2.class);
        }

        /**
         * Replays the hide call to a view that attaches later.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).hideStickers();
        }
    }

    /**
     * Recorded and replayed like the other calls, so a late view also gets the back press.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand cmd = new HandleBackPressedCommand();
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().handleBackPressed();
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    public class HandleBackPressedCommand extends b_2 {
        public HandleBackPressedCommand() {
            super("handleBackPressed", a_2.class);
        }

        /**
         * Replays the back press to a view that attaches later.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).handleBackPressed();
        }
    }

    @Override
    public void refreshStickerSetItem(int index) {
        // Each refresh is a separate command carrying its own index.
        RefreshStickerSetItemCommand cmd = new RefreshStickerSetItemCommand(index);
        c_2<StickersView> cmds = this.b;
        cmds.a(cmd).a(cmds.a, cmd);
        if (f()) return;
        Iterator<StickersView> it = c.iterator();
        while (it.hasNext()) {
            it.next().refreshStickerSetItem(index);
        }
        c_2<StickersView> cmds2 = this.b;
        cmds2.a(cmd).b(cmds2.a, cmd);
    }

    public class RefreshStickerSetItemCommand extends b_2 {
        public final int index;

        public RefreshStickerSetItemCommand(int index) {
            super("refreshStickerSetItem", a_2.class);
            this.index = index;
        }

        /**
         * Replays the refresh with the index captured when the command was made.
         */
        @Override
        public void a(g_2 obj) {
            ((StickersView) obj).refreshStickerSetItem(this.index);
        }
    }
}
