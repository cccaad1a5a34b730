package app.layers;

import java.util.List;

import c.b.a.g_2;
import c.b.a.m.b_2;
import c.b.a.m.d.a_2;
import c.g.a.events.core.Event;
import c.g.a.gesture.Layer;

/**
 * Presenter that also implements LayerListView. Every view call is wrapped in a command and passed
 * to this.b both before and after the views in c receive it, so all the methods below follow one
 * pattern.
 */
public class LayerListPresenter2 extends c.b.a.m.a_2<LayerListView> implements LayerListView {

    /**
     * The first constructor argument is the method name this command replays. Every command here
     * pairs its name with a_2.class.
     */
    public class RefreshLayerItemCommand extends b_2 {

        public final int position;

        public RefreshLayerItemCommand(int position) {
            super("refreshLayerItem", a_2.class);
            this.position = position;
        }

        /**
         * Casts to LayerListView, so a g_2 that does not implement it throws ClassCastException
         * here.
         */
        @Override
        public void a(g_2 view) {
            ((LayerListView)view).refreshLayerItem(position);
        }

    }

    @Override
    public void refreshLayerItem(int position) {
        RefreshLayerItemCommand command = new RefreshLayerItemCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.refreshLayerItem(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * The index is stored as given and is never checked against the list size.
     */
    public class InsertLayerItemCommand extends b_2 {

        /**
         * Holds the caller's Layer reference, so changes made to it before a replay are visible to
         * insertLayerItem.
         */
        public final Layer layerItem;
        public final int index;

        public InsertLayerItemCommand(Layer layerItem, int index) {
            super("insertLayerItem", a_2.class);
            this.layerItem = layerItem;
            this.index = index;
        }

        /**
         * Replays with the captured index, not the view's current list size.
         */
        @Override
        public void a(g_2 view) {
            ((LayerListView)view).insertLayerItem(layerItem, index);
        }

    }

    @Override
    public void insertLayerItem(Layer layer, int index) {
        InsertLayerItemCommand command = new InsertLayerItemCommand(layer, index);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.insertLayerItem(layer, index);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * The name string is "handleMsg", which matches the replayed method, not the class name.
     */
    public class MessageCommand extends b_2 {

        /**
         * Holds the caller's Event reference unchanged and may be null if the caller passes null.
         */
        public final Event message;

        public MessageCommand(Event message) {
            super("handleMsg", a_2.class);
            this.message = message;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).handleMsg(message);
        }

    }

    @Override
    public void handleMsg(Event msg) {
        MessageCommand command = new MessageCommand(msg);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.handleMsg(msg);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Each instance captures one boolean. A replay reapplies that value, not whatever was set most
     * recently.
     */
    public class SetAddBtnContextMenuVisibleCommand extends b_2 {

        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).setAddBtnContextMenuVisible(visible);
        }

    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand command = new SetAddBtnContextMenuVisibleCommand(visible);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.setAddBtnContextMenuVisible(visible);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Has no fields, so every instance replays the same call.
     */
    public class HideLayerItemContextMenuCommand extends b_2 {

        public HideLayerItemContextMenuCommand() {
            super("hideLayerItemContextMenu", a_2.class);
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).hideLayerItemContextMenu();
        }

    }

    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand command = new HideLayerItemContextMenuCommand();
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.hideLayerItemContextMenu();
        }
        this.b.a(command).b(this.b.a, command);
    }

    public class RemoveLayerItemCommand extends b_2 {

        public final int position;

        public RemoveLayerItemCommand(int position) {
            super("removeLayerItem", a_2.class);
            this.position = position;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).removeLayerItem(position);
        }

    }

    @Override
    public void removeLayerItem(int position) {
        RemoveLayerItemCommand command = new RemoveLayerItemCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.removeLayerItem(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    public class ShowLayerListCommand extends b_2 {

        /**
         * Keeps the caller's list reference, not a copy. Edits to that list before a replay change
         * what showLayerList receives.
         */
        public final List<Layer> layers;

        public ShowLayerListCommand(List<Layer> layers) {
            super("showLayerList", a_2.class);
            this.layers = layers;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).showLayerList(layers);
        }

    }

    @Override
    public void showLayerList(List<Layer> layers) {
        ShowLayerListCommand command = new ShowLayerListCommand(layers);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.showLayerList(layers);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Has no fields, so every instance replays the same call.
     */
    public class HideLayerListCommand extends b_2 {

        public HideLayerListCommand() {
            super("hideLayerList", a_2.class);
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).hideLayerList();
        }

    }

    @Override
    public void hideLayerList() {
        HideLayerListCommand command = new HideLayerListCommand();
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.hideLayerList();
        }
        this.b.a(command).b(this.b.a, command);
    }

    public class ShowLayerItemContextMenuCommand extends b_2 {

        public final int position;

        public ShowLayerItemContextMenuCommand(int position) {
            super("showLayerItemContextMenu", a_2.class);
            this.position = position;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).showLayerItemContextMenu(position);
        }

    }

    @Override
    public void showLayerItemContextMenu(int position) {
        ShowLayerItemContextMenuCommand command = new ShowLayerItemContextMenuCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.showLayerItemContextMenu(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Position is passed through unchecked. For example, a stale index replays as-is after items
     * have been removed.
     */
    public class UpdateLayerItemCommand extends b_2 {

        public final int position;

        public UpdateLayerItemCommand(int position) {
            super("updateLayerItem", a_2.class);
            this.position = position;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).updateLayerItem(position);
        }

    }

    @Override
    public void updateLayerItem(int position) {
        UpdateLayerItemCommand command = new UpdateLayerItemCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.updateLayerItem(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    public class StartDragCommand extends b_2 {

        public final int position;

        public StartDragCommand(int position) {
            super("startDrag", a_2.class);
            this.position = position;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).startDrag(position);
        }

    }

    @Override
    public void startDrag(int position) {
        StartDragCommand command = new StartDragCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.startDrag(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Has no fields. Each back press creates a new command.
     */
    public class BackPressedCommand extends b_2 {

        public BackPressedCommand() {
            super("handleBackPressed", a_2.class);
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).handleBackPressed();
        }

    }

    @Override
    public void handleBackPressed() {
        BackPressedCommand command = new BackPressedCommand();
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.handleBackPressed();
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Position is passed to every view unchanged, with no range check here.
     */
    public class ScrollToPositionCommand extends b_2 {

        public final int position;

        public ScrollToPositionCommand(int position) {
            super("scrollToPosition", a_2.class);
            this.position = position;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).scrollToPosition(position);
        }

    }

    @Override
    public void scrollToPosition(int position) {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.scrollToPosition(position);
        }
        this.b.a(command).b(this.b.a, command);
    }

    /**
     * Each instance captures one boolean, and a replay reapplies only that value.
     */
    public class SetEditTextBtnVisibleCommand extends b_2 {

        public final boolean visible;

        public SetEditTextBtnVisibleCommand(boolean visible) {
            super("setEditTextBtnVisible", a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(g_2 view) {
            ((LayerListView)view).setEditTextBtnVisible(visible);
        }


    }

    @Override
    public void setEditTextBtnVisible(boolean visible) {
        SetEditTextBtnVisibleCommand command = new SetEditTextBtnVisibleCommand(visible);
        this.b.a(command).a(this.b.a, command);
        if (f()) return;
        for (LayerListView view : c)
        {
            view.setEditTextBtnVisible(visible);
        }
        this.b.a(command).b(this.b.a, command);
    }

}
