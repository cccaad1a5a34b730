/*
 * Records and forwards every call the layer-list presenter makes on its views, so a view that
 * attaches later can be brought up to date. Each view method builds a command holding its
 * arguments and queues it with mViewCommands. When at least one view is attached, it calls the
 * same method on each view in mViews and then calls afterApply. A queued command's apply later
 * repeats that call on a given view, and with AddToEndStrategy each call adds a new command, so
 * the queue keeps every call in the order made.
 */
package app.layers;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import c.g.a.events.core.Event;
import c.g.a.gesture.Layer;

/**
 * View state that also implements LayerListView. Every view call is wrapped in a command and
 * passed to mViewCommands both before and after the views in mViews receive it, so all the methods
 * below follow one pattern.
 */
public class LayerListViewState extends MvpViewState<LayerListView> implements LayerListView {

    /**
     * The first constructor argument is the method name this command replays. Every command here
     * pairs its name with AddToEndStrategy.class.
     */
    public class RefreshLayerItemCommand extends ViewCommand<LayerListView> {

        /**
         * Row index as it stood when the presenter made the call; replay passes this same number,
         * so it depends on the commands queued before it being replayed first.
         */
        public final int position;

        public RefreshLayerItemCommand(int position) {
            super("refreshLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        /**
         * A view that does not implement LayerListView throws ClassCastException here.
         */
        @Override
        public void apply(LayerListView view) {
            view.refreshLayerItem(position);
        }

    }

    @Override
    public void refreshLayerItem(int position) {
        RefreshLayerItemCommand command = new RefreshLayerItemCommand(position);
        // Queueing comes before the view check, so the command is kept even when no view is
        // attached and can reach a view that attaches later.
        this.mViewCommands.beforeApply(command);
        // With no view attached the method stops here and afterApply is never called for this
        // command; the same holds for every method below.
        if (hasNotView()) return;
        // Each attached view gets the call directly with the original argument, not through the
        // command's apply.
        for (LayerListView view : mViews)
        {
            view.refreshLayerItem(position);
        }
        // Reached only after every view has handled the call; an exception thrown by a view skips
        // it.
        this.mViewCommands.afterApply(command);
    }

    public class InsertLayerItemCommand extends ViewCommand<LayerListView> {

        /**
         * The Layer object and target index are kept as given, so replay inserts that same Layer
         * instance at that same index.
         */
        public final Layer layerItem;
        public final int index;

        public InsertLayerItemCommand(Layer layerItem, int index) {
            super("insertLayerItem", AddToEndStrategy.class);
            this.layerItem = layerItem;
            this.index = index;
        }

        @Override
        public void apply(LayerListView view) {
            view.insertLayerItem(layerItem, index);
        }

    }

    @Override
    public void insertLayerItem(Layer layer, int index) {
        // Built from the same two arguments that go to the views, so a live view and a replayed
        // view see identical inserts, for example one layer at index 0 followed by another at
        // index 1.
        InsertLayerItemCommand command = new InsertLayerItemCommand(layer, index);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.insertLayerItem(layer, index);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Carries an Event to handleMsg, a method LayerListView gets from an interface it extends
     * rather than declaring itself.
     */
    public class HandleMsgCommand extends ViewCommand<LayerListView> {

        public final Event message;

        public HandleMsgCommand(Event message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LayerListView view) {
            view.handleMsg(message);
        }

    }

    @Override
    public void handleMsg(Event msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // Every event is queued, so a view attaching later receives all earlier events again in
        // their original order, not only the latest one.
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.handleMsg(msg);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetAddBtnContextMenuVisibleCommand extends ViewCommand<LayerListView> {

        /**
         * Target visibility of the add button's context menu: true shows it, false hides it.
         */
        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LayerListView view) {
            view.setAddBtnContextMenuVisible(visible);
        }

    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        // A call with true followed by one with false queues two commands, and replay applies both
        // in that order, ending with the menu hidden.
        SetAddBtnContextMenuVisibleCommand command = new SetAddBtnContextMenuVisibleCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.setAddBtnContextMenuVisible(visible);
        }
        this.mViewCommands.afterApply(command);
    }

    public class HideLayerItemContextMenuCommand extends ViewCommand<LayerListView> {

        /**
         * Takes no arguments, so every instance is alike, yet each call still queues its own
         * instance.
         */
        public HideLayerItemContextMenuCommand() {
            super("hideLayerItemContextMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView view) {
            view.hideLayerItemContextMenu();
        }

    }

    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand command = new HideLayerItemContextMenuCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.hideLayerItemContextMenu();
        }
        this.mViewCommands.afterApply(command);
    }

    public class RemoveLayerItemCommand extends ViewCommand<LayerListView> {

        /**
         * Index of the row to remove, counted in the list as it stands after the commands queued
         * before this one.
         */
        public final int position;

        public RemoveLayerItemCommand(int position) {
            super("removeLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView view) {
            view.removeLayerItem(position);
        }

    }

    @Override
    public void removeLayerItem(int position) {
        // Because commands replay in call order, a remove recorded after two inserts is replayed
        // after them too, so its position refers to the list those inserts produced.
        RemoveLayerItemCommand command = new RemoveLayerItemCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.removeLayerItem(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowLayerListCommand extends ViewCommand<LayerListView> {

        /**
         * Holds the very list object passed to showLayerList; no copy is made here, so replay
         * hands the view that same object with whatever contents it has by then.
         */
        public final List<Layer> layers;

        public ShowLayerListCommand(List<Layer> layers) {
            super("showLayerList", AddToEndStrategy.class);
            this.layers = layers;
        }

        @Override
        public void apply(LayerListView view) {
            view.showLayerList(layers);
        }

    }

    @Override
    public void showLayerList(List<Layer> layers) {
        // Showing the list again adds a further command instead of replacing the earlier one, so a
        // view that attaches later is handed each list in turn.
        ShowLayerListCommand command = new ShowLayerListCommand(layers);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.showLayerList(layers);
        }
        this.mViewCommands.afterApply(command);
    }

    public class HideLayerListCommand extends ViewCommand<LayerListView> {

        /**
         * No-argument command; replaying a show followed by a hide leaves the list hidden because
         * both commands run in order.
         */
        public HideLayerListCommand() {
            super("hideLayerList", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView view) {
            view.hideLayerList();
        }

    }

    @Override
    public void hideLayerList() {
        HideLayerListCommand command = new HideLayerListCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.hideLayerList();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowLayerItemContextMenuCommand extends ViewCommand<LayerListView> {

        /**
         * Row whose context menu is opened; a later hideLayerItemContextMenu call is queued after
         * this command and so replays after it.
         */
        public final int position;

        public ShowLayerItemContextMenuCommand(int position) {
            super("showLayerItemContextMenu", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView view) {
            view.showLayerItemContextMenu(position);
        }

    }

    @Override
    public void showLayerItemContextMenu(int position) {
        ShowLayerItemContextMenuCommand command = new ShowLayerItemContextMenuCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.showLayerItemContextMenu(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class UpdateLayerItemCommand extends ViewCommand<LayerListView> {

        /**
         * Index passed unchanged to updateLayerItem, both on the live call and on replay.
         */
        public final int position;

        public UpdateLayerItemCommand(int position) {
            super("updateLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView view) {
            view.updateLayerItem(position);
        }

    }

    @Override
    public void updateLayerItem(int position) {
        UpdateLayerItemCommand command = new UpdateLayerItemCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.updateLayerItem(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class StartDragCommand extends ViewCommand<LayerListView> {

        /**
         * Row index at which a drag begins; this call is queued too, so a view attaching later
         * also has startDrag called with it on replay.
         */
        public final int position;

        public StartDragCommand(int position) {
            super("startDrag", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView view) {
            view.startDrag(position);
        }

    }

    @Override
    public void startDrag(int position) {
        StartDragCommand command = new StartDragCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.startDrag(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class HandleBackPressedCommand extends ViewCommand<LayerListView> {

        /**
         * Like handleMsg, handleBackPressed is not declared in LayerListView itself but comes from
         * an interface it extends.
         */
        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(LayerListView view) {
            view.handleBackPressed();
        }

    }

    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        // Each back press is queued, so a view attaching later runs handleBackPressed once for
        // every press recorded before it.
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.handleBackPressed();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ScrollToPositionCommand extends ViewCommand<LayerListView> {

        /**
         * Position to scroll to; on replay the scroll runs after every command queued before it,
         * such as the insert that created that row.
         */
        public final int position;

        public ScrollToPositionCommand(int position) {
            super("scrollToPosition", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(LayerListView view) {
            view.scrollToPosition(position);
        }

    }

    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.scrollToPosition(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetEditTextBtnVisibleCommand extends ViewCommand<LayerListView> {

        /**
         * Visibility wanted for the edit-text button, passed unchanged on live calls and on
         * replay.
         */
        public final boolean visible;

        public SetEditTextBtnVisibleCommand(boolean visible) {
            super("setEditTextBtnVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LayerListView view) {
            view.setEditTextBtnVisible(visible);
        }


    }

    @Override
    public void setEditTextBtnVisible(boolean visible) {
        SetEditTextBtnVisibleCommand command = new SetEditTextBtnVisibleCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LayerListView view : mViews)
        {
            view.setEditTextBtnVisible(visible);
        }
        // Last step of the shared pattern, reached only when views are attached and none of them
        // threw.
        this.mViewCommands.afterApply(command);
    }

}
