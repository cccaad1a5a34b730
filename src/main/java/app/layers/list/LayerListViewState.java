package app.layers.list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;
import c.g.a.gesture.Layer;

/**
 * Each view call is wrapped in a command object, recorded through b and then sent to every view in
 * c.
 */
public class LayerListViewState extends MvpViewState<LayerListView>
        implements LayerListView {

    @Override
    public void refreshLayerItem(int position) {
        RefreshLayerItemCommand command
                = new RefreshLayerItemCommand(position);
        // The command goes to b before the f() check, so it is recorded even when the live views
        // are skipped.
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        // When f() is true, the method returns after recording and no view in c is called now.
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.refreshLayerItem(position);
        }
        // The second call on b runs only after every view in c has handled the call.
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays refreshLayerItem with the stored position on whichever view it is applied to.
     */
    public class RefreshLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public RefreshLayerItemCommand(int p0) {
            // The name and the a_2 class go to b_2; every command in this presenter passes a_2.
            super( "refreshLayerItem", AddToEndStrategy.class);
            position = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).refreshLayerItem(position);
        }
    }

    @Override
    public void insertLayerItem(Layer layerItem, int position) {
        // The same Layer reference is passed to the live views and kept in the command.
        InsertLayerItemCommand command
                = new InsertLayerItemCommand(layerItem, position);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.insertLayerItem(layerItem, position);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Holds the layer and position so insertLayerItem can be replayed later with the same
     * arguments.
     */
    public class InsertLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final Layer layerItem;
        public final int position;

        public InsertLayerItemCommand(Layer p0, int p1) {
            super( "insertLayerItem", AddToEndStrategy.class);
            layerItem = p0;
            position = p1;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).insertLayerItem(layerItem, position);
        }
    }

    @Override
    public void handleMsg(Event msg) {
        // The Event is kept by reference, so a replayed command sees that object as it is at
        // replay time.
        HandleMsgCommand command
                = new HandleMsgCommand(msg);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.handleMsg(msg);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays handleMsg with the stored event.
     */
    public class HandleMsgCommand
            extends ViewCommand<LayerListView> {

        public final Event message;

        public HandleMsgCommand(Event p0) {
            super( "handleMsg", AddToEndStrategy.class);
            message = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).handleMsg(message);
        }
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand command
                = new SetAddBtnContextMenuVisibleCommand(visible);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.setAddBtnContextMenuVisible(visible);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays the visibility flag passed to setAddBtnContextMenuVisible.
     */
    public class SetAddBtnContextMenuVisibleCommand
            extends ViewCommand<LayerListView> {

        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean p0) {
            super( "setAddBtnContextMenuVisible", AddToEndStrategy.class);
            visible = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).setAddBtnContextMenuVisible(visible);
        }
    }

    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand command
                = new HideLayerItemContextMenuCommand();
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.hideLayerItemContextMenu();
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Takes no arguments, so every replay of this command is the same.
     */
    public class HideLayerItemContextMenuCommand
            extends ViewCommand<LayerListView> {

        public HideLayerItemContextMenuCommand() {
            super( "hideLayerItemContextMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).hideLayerItemContextMenu();
        }
    }

    @Override
    public void removeLayerItem(int position) {
        RemoveLayerItemCommand command
                = new RemoveLayerItemCommand(position);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.removeLayerItem(position);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays removeLayerItem with the position captured when the call was made.
     */
    public class RemoveLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public RemoveLayerItemCommand(int p0) {
            super( "removeLayerItem", AddToEndStrategy.class);
            position = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).removeLayerItem(position);
        }
    }

    @Override
    public void showLayerList(java.util.List<Layer> layers) {
        // The list reference is shared with the command, so later changes to that list show up on
        // replay.
        ShowLayerListCommand command
                = new ShowLayerListCommand(layers);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.showLayerList(layers);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Stores the list given to showLayerList, not a copy.
     */
    public class ShowLayerListCommand
            extends ViewCommand<LayerListView> {

        public final java.util.List<Layer> layers;

        public ShowLayerListCommand(java.util.List<Layer> p0) {
            super( "showLayerList", AddToEndStrategy.class);
            layers = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).showLayerList(layers);
        }
    }

    @Override
    public void hideLayerList() {
        HideLayerListCommand command
                = new HideLayerListCommand();
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.hideLayerList();
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays hideLayerList with no arguments.
     */
    public class HideLayerListCommand
            extends ViewCommand<LayerListView> {

        public HideLayerListCommand() {
            super( "hideLayerList", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).hideLayerList();
        }
    }

    @Override
    public void showLayerItemContextMenu(int position) {
        ShowLayerItemContextMenuCommand command
                = new ShowLayerItemContextMenuCommand(position);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.showLayerItemContextMenu(position);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays showLayerItemContextMenu for the stored position.
     */
    public class ShowLayerItemContextMenuCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public ShowLayerItemContextMenuCommand(int p0) {
            super( "showLayerItemContextMenu", AddToEndStrategy.class);
            position = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).showLayerItemContextMenu(position);
        }
    }

    @Override
    public void refresh() {
        RefreshCommand command
                = new RefreshCommand();
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.refresh();
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays refresh with no arguments.
     */
    public class RefreshCommand
            extends ViewCommand<LayerListView> {

        public RefreshCommand() {
            super( "refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).refresh();
        }
    }

    @Override
    public void updateLayerItem(int position) {
        UpdateLayerItemCommand command
                = new UpdateLayerItemCommand(position);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.updateLayerItem(position);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays updateLayerItem with the stored position.
     */
    public class UpdateLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public UpdateLayerItemCommand(int p0) {
            super( "updateLayerItem", AddToEndStrategy.class);
            position = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).updateLayerItem(position);
        }
    }

    @Override
    public void startDrag(int position) {
        StartDragCommand command
                = new StartDragCommand(position);
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.startDrag(position);
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays startDrag with the stored position.
     */
    public class StartDragCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public StartDragCommand(int p0) {
            super( "startDrag", AddToEndStrategy.class);
            position = p0;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).startDrag(position);
        }
    }

    /**
     * handleBackPressed is not declared in LayerListView itself, so the view type must provide it
     * from elsewhere.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command
                = new HandleBackPressedCommand();
        ViewCommands<LayerListView> command1 = mViewCommands;
        command1.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.handleBackPressed();
        }
        ViewCommands<LayerListView> command2 = mViewCommands;
        command2.afterApply(command);
    }

    /**
     * Replays handleBackPressed with no arguments.
     */
    public class HandleBackPressedCommand
            extends ViewCommand<LayerListView> {

        public HandleBackPressedCommand() {
            super( "handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            ((LayerListView) viewInterface).handleBackPressed();
        }
    }
}
