package app.layers.list;

import c.g.a.events.core.Event;
import c.g.a.gesture.Layer;
import c.b.a.g_2;
import c.b.a.m.b_2;
import c.b.a.m.c_2;
import c.b.a.m.d.a_2;

/**
 * Each view call is wrapped in a command object, recorded through b and then sent to every view in
 * c.
 */
public class LayerListPresenter2 extends c.b.a.m.a_2<LayerListView2>
        implements LayerListView2 {

    @Override
    public void refreshLayerItem(int position) {
        RefreshLayerItemCommand command
                = new RefreshLayerItemCommand(position);
        // The command goes to b before the f() check, so it is recorded even when the live views
        // are skipped.
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        // When f() is true, the method returns after recording and no view in c is called now.
        if (f()) return;
        for (LayerListView2 view : c) {
            view.refreshLayerItem(position);
        }
        // The second call on b runs only after every view in c has handled the call.
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays refreshLayerItem with the stored position on whichever view it is applied to.
     */
    public class RefreshLayerItemCommand
            extends b_2 {

        public final int position;

        public RefreshLayerItemCommand(int p0) {
            // The name and the a_2 class go to b_2; every command in this presenter passes a_2.
            super( "refreshLayerItem", a_2.class);
            position = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).refreshLayerItem(position);
        }
    }

    @Override
    public void insertLayerItem(Layer layerItem, int position) {
        // The same Layer reference is passed to the live views and kept in the command.
        InsertLayerItemCommand command
                = new InsertLayerItemCommand(layerItem, position);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.insertLayerItem(layerItem, position);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Holds the layer and position so insertLayerItem can be replayed later with the same
     * arguments.
     */
    public class InsertLayerItemCommand
            extends b_2 {

        public final Layer layerItem;
        public final int position;

        public InsertLayerItemCommand(Layer p0, int p1) {
            super( "insertLayerItem", a_2.class);
            layerItem = p0;
            position = p1;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).insertLayerItem(layerItem, position);
        }
    }

    @Override
    public void handleMsg(Event msg) {
        // The Event is kept by reference, so a replayed command sees that object as it is at
        // replay time.
        HandleMsgCommand command
                = new HandleMsgCommand(msg);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.handleMsg(msg);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays handleMsg with the stored event.
     */
    public class HandleMsgCommand
            extends b_2 {

        public final Event message;

        public HandleMsgCommand(Event p0) {
            super( "handleMsg", a_2.class);
            message = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).handleMsg(message);
        }
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand command
                = new SetAddBtnContextMenuVisibleCommand(visible);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.setAddBtnContextMenuVisible(visible);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays the visibility flag passed to setAddBtnContextMenuVisible.
     */
    public class SetAddBtnContextMenuVisibleCommand
            extends b_2 {

        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean p0) {
            super( "setAddBtnContextMenuVisible", a_2.class);
            visible = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).setAddBtnContextMenuVisible(visible);
        }
    }

    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand command
                = new HideLayerItemContextMenuCommand();
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.hideLayerItemContextMenu();
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Takes no arguments, so every replay of this command is the same.
     */
    public class HideLayerItemContextMenuCommand
            extends b_2 {

        public HideLayerItemContextMenuCommand() {
            super( "hideLayerItemContextMenu", a_2.class);
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).hideLayerItemContextMenu();
        }
    }

    @Override
    public void removeLayerItem(int position) {
        RemoveLayerItemCommand command
                = new RemoveLayerItemCommand(position);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.removeLayerItem(position);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays removeLayerItem with the position captured when the call was made.
     */
    public class RemoveLayerItemCommand
            extends b_2 {

        public final int position;

        public RemoveLayerItemCommand(int p0) {
            super( "removeLayerItem", a_2.class);
            position = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).removeLayerItem(position);
        }
    }

    @Override
    public void showLayerList(java.util.List<Layer> layers) {
        // The list reference is shared with the command, so later changes to that list show up on
        // replay.
        ShowLayerListCommand command
                = new ShowLayerListCommand(layers);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.showLayerList(layers);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Stores the list given to showLayerList, not a copy.
     */
    public class ShowLayerListCommand
            extends b_2 {

        public final java.util.List<Layer> layers;

        public ShowLayerListCommand(java.util.List<Layer> p0) {
            super( "showLayerList", a_2.class);
            layers = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).showLayerList(layers);
        }
    }

    @Override
    public void hideLayerList() {
        HideLayerListCommand command
                = new HideLayerListCommand();
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.hideLayerList();
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays hideLayerList with no arguments.
     */
    public class HideLayerListCommand
            extends b_2 {

        public HideLayerListCommand() {
            super( "hideLayerList", a_2.class);
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).hideLayerList();
        }
    }

    @Override
    public void showLayerItemContextMenu(int position) {
        ShowLayerItemContextMenuCommand command
                = new ShowLayerItemContextMenuCommand(position);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.showLayerItemContextMenu(position);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays showLayerItemContextMenu for the stored position.
     */
    public class ShowLayerItemContextMenuCommand
            extends b_2 {

        public final int position;

        public ShowLayerItemContextMenuCommand(int p0) {
            super( "showLayerItemContextMenu", a_2.class);
            position = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).showLayerItemContextMenu(position);
        }
    }

    @Override
    public void refresh() {
        RefreshCommand command
                = new RefreshCommand();
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.refresh();
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays refresh with no arguments.
     */
    public class RefreshCommand
            extends b_2 {

        public RefreshCommand() {
            super( "refresh", a_2.class);
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).refresh();
        }
    }

    @Override
    public void updateLayerItem(int position) {
        UpdateLayerItemCommand command
                = new UpdateLayerItemCommand(position);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.updateLayerItem(position);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays updateLayerItem with the stored position.
     */
    public class UpdateLayerItemCommand
            extends b_2 {

        public final int position;

        public UpdateLayerItemCommand(int p0) {
            super( "updateLayerItem", a_2.class);
            position = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).updateLayerItem(position);
        }
    }

    @Override
    public void startDrag(int position) {
        StartDragCommand command
                = new StartDragCommand(position);
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.startDrag(position);
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays startDrag with the stored position.
     */
    public class StartDragCommand
            extends b_2 {

        public final int position;

        public StartDragCommand(int p0) {
            super( "startDrag", a_2.class);
            position = p0;
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).startDrag(position);
        }
    }

    /**
     * handleBackPressed is not declared in LayerListView2 itself, so the view type must provide it
     * from elsewhere.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command
                = new HandleBackPressedCommand();
        c_2<LayerListView2> command1 = b;
        command1.a(command).a(command1.a, command);
        if (f()) return;
        for (LayerListView2 view : c) {
            view.handleBackPressed();
        }
        c_2<LayerListView2> command2 = b;
        command2.a(command).b(command2.a, command);
    }

    /**
     * Replays handleBackPressed with no arguments.
     */
    public class HandleBackPressedCommand
            extends b_2 {

        public HandleBackPressedCommand() {
            super( "handleBackPressed", a_2.class);
        }

        @Override
        public void a(g_2 viewInterface) {
            ((LayerListView2) viewInterface).handleBackPressed();
        }
    }
}
