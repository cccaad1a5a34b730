/*
 * Sits in front of DiscoverView so that each call updates any attached views at once and also
 * leaves a command in the inherited mViewCommands queue, from which it can be replayed onto a view
 * through apply(view). mViews and mViewCommands are state shared with MvpViewState. Each public
 * method builds a fresh command for every call, and that command keeps the arguments as they were
 * at that moment. handleMsg and handleBackPressed are not declared in DiscoverView itself; they
 * come from the interfaces it extends, and they are recorded the same way as every other call.
 */
package app.discover.items;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.List;

import app.model.ContentItem;
import c.g.a.events.core.Event;

/**
 * Implements DiscoverView by turning each call into a command object, passing it to mViewCommands
 * before and after, and forwarding the call to every view held in mViews. Every method follows the
 * same order, so a new method should copy that order.
 */
public class DiscoverViewState extends MvpViewState<DiscoverView> implements DiscoverView {
    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // The command goes to mViewCommands before the hasNotView() check, so it is handed over
        // even on calls that never reach a view.
        this.mViewCommands.beforeApply(command);
        // When hasNotView() is true, no view is called and the closing afterApply is skipped, so
        // only beforeApply runs for this command.
        if (this.hasNotView()) {
            return;
        }
        // Every view in mViews gets the same message object, in the order its iterator returns
        // them.
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().handleMsg(message);
        }
        // afterApply runs only after every view in mViews has received the message, so an
        // exception thrown by any view skips it.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the call's argument so apply(view) can replay the same call on any view given to it.
     */
    public class HandleMsgCommand extends ViewCommand {
        /**
         * The Event is stored by reference, so apply passes this exact object and any change made
         * to it after the call is what a replay delivers.
         */
        public final Event message;

        public HandleMsgCommand(Event message) {
            // The name string matches the interface method it replays, and every command here
            // passes the same strategy class.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * The cast assumes only DiscoverView instances are ever passed in; any other MvpView would
         * throw ClassCastException here.
         */
        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).handleMsg(this.message);
        }
    }

    /**
     * Title and link are forwarded unchanged and neither is checked for null, so views and replays
     * receive exactly what the caller passed.
     */
    @Override
    public void setDescription(String title, String link) {
        SetDescriptionCommand command = new SetDescriptionCommand(title, link);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setDescription(title, link);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Title and link are stored as a pair, so a replay always sends them together.
     */
    public class SetDescriptionCommand extends ViewCommand {
        public final String title;

        public final String link;

        public SetDescriptionCommand(String title, String link) {
            super("setDescription", AddToEndStrategy.class);
            this.title = title;
            this.link = link;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setDescription(this.title, this.link);
        }
    }

    /**
     * The interface calls this argument position; it is the same value, passed on without any
     * range check against the app list.
     */
    @Override
    public void refreshAppItem(int index) {
        RefreshAppItemCommand command = new RefreshAppItemCommand(index);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().refreshAppItem(index);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Only the index is captured, not the item, so a replay refreshes that index in whatever app
     * list the view holds by then.
     */
    public class RefreshAppItemCommand extends ViewCommand {
        public final int index;

        public RefreshAppItemCommand(int index) {
            super("refreshAppItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshAppItem(this.index);
        }
    }

    /**
     * Views receive the boolean as given; the command keeps it under the name showAppNames.
     */
    @Override
    public void setShowAppNames(boolean value) {
        SetShowAppNamesCommand command = new SetShowAppNamesCommand(value);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setShowAppNames(value);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetShowAppNamesCommand extends ViewCommand {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(boolean showAppNames) {
            super("setShowAppNames", AddToEndStrategy.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setShowAppNames(this.showAppNames);
        }
    }

    /**
     * The list is shared, not copied: the same reference goes to the live views now and into the
     * command for replay, so later edits to it show up in both.
     */
    @Override
    public void setContent(List<ContentItem> content) {
        SetContentCommand command = new SetContentCommand(content);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setContent(content);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetContentCommand extends ViewCommand {
        public final List<ContentItem> content;

        public SetContentCommand(List<ContentItem> content) {
            super("setContent", AddToEndStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setContent(this.content);
        }
    }

    /**
     * As with setContent, the users list is passed by reference, and because ListItem fields are
     * public and mutable, a changed selected flag on an item is carried into any replay.
     */
    @Override
    public void setUsers(List<ListItem> users) {
        SetUsersCommand command = new SetUsersCommand(users);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setUsers(users);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetUsersCommand extends ViewCommand {
        public final List<ListItem> users;

        public SetUsersCommand(List<ListItem> users) {
            super("setUsers", AddToEndStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setUsers(this.users);
        }
    }

    /**
     * This follows the same flow as refreshAppItem, but for the users list; the index is forwarded
     * and stored as given.
     */
    @Override
    public void refreshUserItem(int index) {
        RefreshUserItemCommand command = new RefreshUserItemCommand(index);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().refreshUserItem(index);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Only the index is kept, so a replay refers to whatever user entry sits at that index at the
     * time.
     */
    public class RefreshUserItemCommand extends ViewCommand {
        public final int index;

        public RefreshUserItemCommand(int index) {
            super("refreshUserItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshUserItem(this.index);
        }
    }

    /**
     * Apps are also ListItem objects, so the reference sharing described for setUsers applies here
     * too.
     */
    @Override
    public void setApps(List<ListItem> apps) {
        SetAppsCommand command = new SetAppsCommand(apps);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setApps(apps);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetAppsCommand extends ViewCommand {
        public final List<ListItem> apps;

        public SetAppsCommand(List<ListItem> apps) {
            super("setApps", AddToEndStrategy.class);
            this.apps = apps;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setApps(this.apps);
        }
    }

    /**
     * This method takes no arguments, so its command carries no data, yet it still goes through
     * beforeApply and afterApply like every other call.
     */
    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().handleBackPressed();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * With no fields, all instances are interchangeable; apply simply repeats the back-press call
     * on the view it is given.
     */
    public class HandleBackPressedCommand extends ViewCommand {

        public HandleBackPressedCommand() {
            super("handleBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).handleBackPressed();
        }
    }

    /**
     * The visibility flag passes straight through, and each toggle builds its own command object
     * holding the value for that call.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setLoadingVisible(visible);
        }
        this.mViewCommands.afterApply(command);
    }

    public class SetLoadingVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetLoadingVisibleCommand(boolean visible) {
            super("setLoadingVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setLoadingVisible(this.visible);
        }
    }

    /**
     * No arguments are captured, so a replay re-runs the refresh on whatever content the view
     * holds at that point.
     */
    @Override
    public void refreshContent() {
        RefreshContentCommand command = new RefreshContentCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().refreshContent();
        }
        this.mViewCommands.afterApply(command);
    }

    public class RefreshContentCommand extends ViewCommand {

        public RefreshContentCommand() {
            super("refreshContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshContent();
        }
    }

    /**
     * This follows the same flow as setLoadingVisible for the connection-check display; the flag
     * is forwarded and stored unchanged.
     */
    @Override
    public void setCheckConnectionVisible(boolean visible) {
        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<DiscoverView> it = this.mViews.iterator();
        while (it.hasNext()) {
            it.next().setCheckConnectionVisible(visible);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The command holds the flag captured at call time, and apply repeats
     * setCheckConnectionVisible with that flag.
     */
    public class SetCheckConnectionVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(boolean visible) {
            super("setCheckConnectionVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setCheckConnectionVisible(this.visible);
        }
    }

}
