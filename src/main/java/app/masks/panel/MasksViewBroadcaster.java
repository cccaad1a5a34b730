package app.masks.panel;

import c.g.a.events.core.Event;
import app.masks.panel.model.PanelItem;

import java.util.List;

/**
 * Implements MasksView by wrapping each call in a command whose a(...) replays that call on a
 * given view. Every method follows the same order.
 */
public class MasksViewBroadcaster extends c.b.a.m.a_2<MasksView>
        implements MasksView {

    /**
     * Holds the arguments by reference, so a replay uses the item as it is at replay time.
     */
    public class ReplaceItemsWithItemCall extends c.b.a.m.b_2 {
        public final int startIndex;
        public final int endIndex;
        public final PanelItem item;

        /**
         * MasksBottomPresenter passes a length here (count + 1), not an end position.
         */
        public ReplaceItemsWithItemCall(int startIndex, int endIndex, PanelItem item) {
            super("replaceItemsWithItem", c.b.a.m.d.a_2.class);
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.item = item;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).replaceItemsWithItem(startIndex, endIndex, item);
        }
    }

    @Override
    public void replaceItemsWithItem(int startIndex, int endIndex, PanelItem item) {
        ReplaceItemsWithItemCall command = new ReplaceItemsWithItemCall(startIndex, endIndex, item);
        // This first call on b runs before the f() check, so it happens even when delivery is
        // skipped.
        b.a(command).a(b.a, command);

        // Returning here also skips the closing call on b below.
        if (f()) {
            return;
        }

        // Every view in c gets the call before the closing call on b runs.
        for (MasksView viewState : c) {
            viewState.replaceItemsWithItem(startIndex, endIndex, item);
        }

        b.a(command).b(b.a, command);
    }


    public class ReplaceItemWithItemsCall extends c.b.a.m.b_2 {
        public final int index;
        public final List<PanelItem> items;

        /**
         * Stores the list itself, not a copy; later changes to it show up on replay.
         */
        public ReplaceItemWithItemsCall(int index, List<PanelItem> items) {
            super("replaceItemWithItems", c.b.a.m.d.a_2.class);
            this.index = index;
            this.items = items;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).replaceItemWithItems(index, items);
        }
    }

    @Override
    public void replaceItemWithItems(int index, List<PanelItem> items) {
        ReplaceItemWithItemsCall command = new ReplaceItemWithItemsCall(index, items);
        // Same order as replaceItemsWithItem: open on b, f() check, deliver to c, close on b.
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.replaceItemWithItems(index, items);
        }

        b.a(command).b(b.a, command);
    }

    public class HandleMsgCall extends c.b.a.m.b_2 {
        public final Event message;

        public HandleMsgCall(Event message) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).handleMsg(message);
        }
    }

    @Override
    public void handleMsg(Event message) {
        HandleMsgCall command = new HandleMsgCall(message);
        // Same order as above; the Event is replayed as stored, not re-created.
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.handleMsg(message);
        }

        b.a(command).b(b.a, command);
    }

    public class SetItemsCall extends c.b.a.m.b_2 {
        public final List<PanelItem> items;

        /**
         * Stores the list itself, not a copy.
         */
        public SetItemsCall(List<PanelItem> items) {
            super("setItems", c.b.a.m.d.a_2.class);
            this.items = items;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setItems(items);
        }
    }

    @Override
    public void setItems(List<PanelItem> items) {
        SetItemsCall command = new SetItemsCall(items);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setItems(items);
        }

        b.a(command).b(b.a, command);
    }

    public class SetRedoBtnActiveCall extends c.b.a.m.b_2 {
        /**
         * Despite its name, this carries the redo button's active flag.
         */
        public final boolean visible;

        public SetRedoBtnActiveCall(boolean visible) {
            super("setRedoBtnActive", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setRedoBtnActive(visible);
        }
    }

    @Override
    public void setRedoBtnActive(boolean visible) {
        SetRedoBtnActiveCall command = new SetRedoBtnActiveCall(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setRedoBtnActive(visible);
        }

        b.a(command).b(b.a, command);
    }

    public class SetAllLayersVisibleModeCall extends c.b.a.m.b_2 {
        public final boolean visible;

        public SetAllLayersVisibleModeCall(boolean visible) {
            super("setAllLayersVisibleModeActive", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setAllLayersVisibleModeActive(visible);
        }
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean visible) {
        SetAllLayersVisibleModeCall command = new SetAllLayersVisibleModeCall(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setAllLayersVisibleModeActive(visible);
        }

        b.a(command).b(b.a, command);
    }

    /**
     * Carries no arguments, so every replay is identical.
     */
    public class RefreshCall extends c.b.a.m.b_2 {

        public RefreshCall() {
            super("refresh", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).refresh();
        }
    }

    @Override
    public void refresh() {
        RefreshCall command = new RefreshCall();
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.refresh();
        }

        b.a(command).b(b.a, command);
    }

    public class SetUndoBtnActiveCall extends c.b.a.m.b_2 {
        /**
         * Despite its name, this carries the undo button's active flag.
         */
        public final boolean visible;

        public SetUndoBtnActiveCall(boolean visible) {
            super("setUndoBtnActive", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setUndoBtnActive(visible);
        }
    }

    @Override
    public void setUndoBtnActive(boolean visible) {
        SetUndoBtnActiveCall command = new SetUndoBtnActiveCall(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setUndoBtnActive(visible);
        }

        b.a(command).b(b.a, command);
    }

    public class SetUndoRedoVisibleCall extends c.b.a.m.b_2 {
        public final boolean visible;

        public SetUndoRedoVisibleCall(boolean visible) {
            super("setUndoRedoVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setUndoRedoVisible(visible);
        }
    }

    @Override
    public void setUndoRedoVisible(boolean visible) {
        SetUndoRedoVisibleCall command = new SetUndoRedoVisibleCall(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setUndoRedoVisible(visible);
        }

        b.a(command).b(b.a, command);
    }

    /**
     * Carries no arguments, so every replay is identical.
     */
    public class HandleBackPressedCall extends c.b.a.m.b_2 {

        public HandleBackPressedCall() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).handleBackPressed();
        }
    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCall command = new HandleBackPressedCall();
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.handleBackPressed();
        }

        b.a(command).b(b.a, command);
    }

    public class SetAddDeleteBtnsVisibleCall extends c.b.a.m.b_2 {
        public final boolean visible;

        public SetAddDeleteBtnsVisibleCall(boolean visible) {
            super("setAddDeleteBtnsVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 mvpView) {
            ((MasksView) mvpView).setAddDeleteBtnsVisible(visible);
        }
    }

    @Override
    public void setAddDeleteBtnsVisible(boolean visible) {
        SetAddDeleteBtnsVisibleCall command = new SetAddDeleteBtnsVisibleCall(visible);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (MasksView viewState : c) {
            viewState.setAddDeleteBtnsVisible(visible);
        }

        b.a(command).b(b.a, command);
    }
}
