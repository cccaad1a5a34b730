package colorlayer.presenter;

import java.util.List;

import c.b.a.g_2;
import c.b.a.m.b_2;
import c.g.a.events.core.Event;
import app.ui.colors.picker.ColorItem;

// Each call is recorded as a command and then forwarded to every attached view.
public class ColorLayerViewState extends c.b.a.m.a_2<ColorLayerView> implements ColorLayerView {
    /**
     * The command is handed over before the f() check, so it is passed on even when forwarding
     * stops there. The second call runs only after every view has received the event.
     */
    @Override
    public void onEvent(Event event) {

        HandleMsgCommand command = new HandleMsgCommand(event);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (ColorLayerView view : c) {
            view.onEvent(event);
        }

        b.a(command).b(b.a, command);

    }

    /**
     * Replays onEvent on the given view, using the stored event.
     */
    public class HandleMsgCommand extends b_2 {
        public final Event event;

        public HandleMsgCommand(Event event) {
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.event = event;
        }

        @Override
        public void a(g_2 view) {
            ((ColorLayerView) view).onEvent(this.event);
        }
    }

    /**
     * Same order as onEvent. The command stores the list reference itself.
     */
    @Override
    public void setColorItems(List<ColorItem> colorItems) {

        SetColorItemsCommand command = new SetColorItemsCommand(colorItems);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (ColorLayerView view : c) {
            view.setColorItems(colorItems);
        }

        b.a(command).b(b.a, command);

    }

    /**
     * Replays setColorItems on the given view, using the stored list.
     */
    public class SetColorItemsCommand extends b_2 {
        public final List<ColorItem> items;

        public SetColorItemsCommand(List<ColorItem> items) {
            super("setColorItems", c.b.a.m.d.a_2.class);
            this.items = items;
        }

        @Override
        public void a(g_2 view) {
            ((ColorLayerView) view).setColorItems(this.items);
        }
    }

    /**
     * Same order as onEvent. The position is passed through without a range check.
     */
    @Override
    public void setActiveItem(int position) {

        SetActiveItemCommand command = new SetActiveItemCommand(position);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (ColorLayerView view : c) {
            view.setActiveItem(position);
        }

        b.a(command).b(b.a, command);

    }

    public class SetActiveItemCommand extends b_2 {
        public final int index;

        public SetActiveItemCommand(int position) {
            super("setActiveItem", c.b.a.m.d.a_2.class);
            this.index = position;
        }

        @Override
        public void a(g_2 view) {
            ((ColorLayerView) view).setActiveItem(this.index);
        }
    }

    /**
     * Same order as onEvent. This command carries no data.
     */
    @Override
    public void onBackPressed() {

        HandleBackPressedCommand command = new HandleBackPressedCommand();
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (ColorLayerView view : c) {
            view.onBackPressed();
        }

        b.a(command).b(b.a, command);

    }

    public class HandleBackPressedCommand extends b_2 {

        public HandleBackPressedCommand() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(g_2 view) {
            ((ColorLayerView) view).onBackPressed();
        }
    }

    /**
     * Same order as onEvent. The position is stored in the command's index field.
     */
    @Override
    public void refreshItem(int position) {

        RefreshItemCommand command = new RefreshItemCommand(position);
        b.a(command).a(b.a, command);

        if (f()) {
            return;
        }

        for (ColorLayerView view : c) {
            view.refreshItem(position);
        }

        b.a(command).b(b.a, command);

    }

    public class RefreshItemCommand extends b_2 {

        public final int index;

        public RefreshItemCommand(int position) {
            super("refreshItem", c.b.a.m.d.a_2.class);
            this.index = position;
        }

        @Override
        public void a(g_2 view) {
            ((ColorLayerView) view).refreshItem(this.index);
        }
    }


}
