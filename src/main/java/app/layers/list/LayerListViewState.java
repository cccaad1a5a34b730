/*
 * Stands in for the real LayerListView objects and wraps each of its thirteen interface methods
 * the same way. Each method builds a matching inner command that holds the call's arguments, then
 * calls beforeApply on mViewCommands, then forwards the same call to every view in mViews, then
 * calls afterApply. Each command class passes its method name and AddToEndStrategy to ViewCommand.
 * In apply, a command repeats its stored call on the one view it is given, which lets a recorded
 * call reach a view later. A view method added to LayerListView needs both an override here and a
 * command class before it can be recorded and replayed.
 */
package app.layers.list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import c.g.a.events.core.Event;
import c.g.a.gesture.Layer;

/**
 * Each view call is wrapped in a command object, recorded in mViewCommands and then sent to every
 * view in mViews.
 */
public class LayerListViewState extends MvpViewState<LayerListView>
        implements LayerListView {

    @Override
    public void refreshLayerItem(int position) {
        RefreshLayerItemCommand command
                = new RefreshLayerItemCommand(position);
        // The command goes to mViewCommands before the hasNotView() check, so it is recorded even
        // when the live views are skipped.
        mViewCommands.beforeApply(command);
        // When hasNotView() is true, the method returns after recording and no view in mViews is
        // called now.
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.refreshLayerItem(position);
        }
        // The second call on mViewCommands runs only after every view in mViews has handled the
        // call.
        mViewCommands.afterApply(command);
    }

    public class RefreshLayerItemCommand
            extends ViewCommand<LayerListView> {

        /**
         * Stored at construction so that apply can send the same position later; for
         * refreshLayerItem(4) the command keeps 4 and replays refreshLayerItem(4).
         */
        public final int position;

        public RefreshLayerItemCommand(int position) {
            // The method name and the strategy class go to ViewCommand; every command in this view
            // state passes AddToEndStrategy.
            super( "refreshLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        /**
         * Acts only on the single view it is passed, unlike the outer method, which loops over
         * every view in mViews.
         */
        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.refreshLayerItem(position);
        }
    }

    /**
     * Both arguments go unchanged into the command and to each view; with two views in mViews,
     * insertLayerItem(layer, 1) reaches each of them once, in mViews iteration order.
     */
    @Override
    public void insertLayerItem(Layer layerItem, int position) {
        InsertLayerItemCommand command
                = new InsertLayerItemCommand(layerItem, position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.insertLayerItem(layerItem, position);
        }
        mViewCommands.afterApply(command);
    }

    public class InsertLayerItemCommand
            extends ViewCommand<LayerListView> {

        /**
         * Holds the Layer reference, not a copy, so a replay passes the layer as it is at replay
         * time.
         */
        public final Layer layerItem;
        public final int position;

        public InsertLayerItemCommand(Layer layerItem, int position) {
            super( "insertLayerItem", AddToEndStrategy.class);
            this.layerItem = layerItem;
            this.position = position;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.insertLayerItem(layerItem, position);
        }
    }

    /**
     * The Event is stored in HandleMsgCommand as given, so the same object is delivered now and on
     * any replay.
     */
    @Override
    public void handleMsg(Event msg) {
        HandleMsgCommand command
                = new HandleMsgCommand(msg);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.handleMsg(msg);
        }
        mViewCommands.afterApply(command);
    }

    public class HandleMsgCommand
            extends ViewCommand<LayerListView> {

        public final Event message;

        public HandleMsgCommand(Event message) {
            super( "handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.handleMsg(message);
        }
    }

    /**
     * A call with false is recorded as its own command, just like a call with true; the two values
     * are not merged here.
     */
    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand command
                = new SetAddBtnContextMenuVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.setAddBtnContextMenuVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    public class SetAddBtnContextMenuVisibleCommand
            extends ViewCommand<LayerListView> {

        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super( "setAddBtnContextMenuVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.setAddBtnContextMenuVisible(visible);
        }
    }

    /**
     * Takes no argument, so its command records only that the call happened; each repeated call
     * creates and records a new command.
     */
    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand command
                = new HideLayerItemContextMenuCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.hideLayerItemContextMenu();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLayerItemContextMenuCommand
            extends ViewCommand<LayerListView> {

        public HideLayerItemContextMenuCommand() {
            super( "hideLayerItemContextMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.hideLayerItemContextMenu();
        }
    }

    /**
     * Example: with no views attached, removeLayerItem(2) records a command holding 2 and returns
     * before any view or afterApply is reached.
     */
    @Override
    public void removeLayerItem(int position) {
        RemoveLayerItemCommand command
                = new RemoveLayerItemCommand(position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.removeLayerItem(position);
        }
        mViewCommands.afterApply(command);
    }

    public class RemoveLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public RemoveLayerItemCommand(int position) {
            super( "removeLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.removeLayerItem(position);
        }
    }

    /**
     * The same list reference goes to the command and to each view, so all of them share one list
     * object.
     */
    @Override
    public void showLayerList(java.util.List<Layer> layers) {
        ShowLayerListCommand command
                = new ShowLayerListCommand(layers);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.showLayerList(layers);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLayerListCommand
            extends ViewCommand<LayerListView> {

        /**
         * Only the reference is kept, so later changes to that list are visible when apply runs.
         */
        public final java.util.List<Layer> layers;

        public ShowLayerListCommand(java.util.List<Layer> layers) {
            super( "showLayerList", AddToEndStrategy.class);
            this.layers = layers;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.showLayerList(layers);
        }
    }

    /**
     * Recording this command does not remove an earlier ShowLayerListCommand here; any effect on
     * past commands is left to mViewCommands and the strategy.
     */
    @Override
    public void hideLayerList() {
        HideLayerListCommand command
                = new HideLayerListCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.hideLayerList();
        }
        mViewCommands.afterApply(command);
    }

    public class HideLayerListCommand
            extends ViewCommand<LayerListView> {

        public HideLayerListCommand() {
            super( "hideLayerList", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.hideLayerList();
        }
    }

    /**
     * The position is passed on without any check, so any range check is left to the views.
     */
    @Override
    public void showLayerItemContextMenu(int position) {
        ShowLayerItemContextMenuCommand command
                = new ShowLayerItemContextMenuCommand(position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.showLayerItemContextMenu(position);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLayerItemContextMenuCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public ShowLayerItemContextMenuCommand(int position) {
            super( "showLayerItemContextMenu", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.showLayerItemContextMenu(position);
        }
    }

    /**
     * Unlike refreshLayerItem, this call carries no position, and its command stores only its name
     * and strategy.
     */
    @Override
    public void refresh() {
        RefreshCommand command
                = new RefreshCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.refresh();
        }
        mViewCommands.afterApply(command);
    }

    public class RefreshCommand
            extends ViewCommand<LayerListView> {

        public RefreshCommand() {
            super( "refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.refresh();
        }
    }

    /**
     * Recorded separately from refreshLayerItem, under its own name, even though both take only a
     * position.
     */
    @Override
    public void updateLayerItem(int position) {
        UpdateLayerItemCommand command
                = new UpdateLayerItemCommand(position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.updateLayerItem(position);
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateLayerItemCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public UpdateLayerItemCommand(int position) {
            super( "updateLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.updateLayerItem(position);
        }
    }

    /**
     * Recorded like any other call, so a replay calls startDrag again with the stored position.
     */
    @Override
    public void startDrag(int position) {
        StartDragCommand command
                = new StartDragCommand(position);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.startDrag(position);
        }
        mViewCommands.afterApply(command);
    }

    public class StartDragCommand
            extends ViewCommand<LayerListView> {

        public final int position;

        public StartDragCommand(int position) {
            super( "startDrag", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.startDrag(position);
        }
    }

    /**
     * handleBackPressed comes from EventListener, which LayerListView extends.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command
                = new HandleBackPressedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews) {
            view.handleBackPressed();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Named after the inherited method, so the recorded name matches handleBackPressed even though
     * EventListener declares it.
     */
    public class HandleBackPressedCommand
            extends ViewCommand<LayerListView> {

        public HandleBackPressedCommand() {
            super( "handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView viewInterface) {
            viewInterface.handleBackPressed();
        }
    }
}
