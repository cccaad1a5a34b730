package app.discover.items;

import java.util.Iterator;
import java.util.List;

import com.example.app.content.ContentItem;
import c.g.a.events.core.Event;

/**
 * Implements DiscoverView by turning each call into a command object, passing it to b before and
 * after, and forwarding the call to every view held in c. Every method follows the same order, so
 * a new method should copy that order.
 */
public class DiscoverViewState extends c.b.a.m.a_2<DiscoverView> implements DiscoverView {
    @Override
    public void handleMsg(Event message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        // The command goes to b before the f() check, so it is handed over even on calls that
        // never reach a view.
        this.b.a(command).a(this.b.a, command);
        // When f() is true, no view is called and the closing b call is skipped, so only the first
        // b call runs for this command.
        if (DiscoverViewState.this.f()) {
            return;
        }
        // Every view in c gets the same message object, in the order its iterator returns them.
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().handleMsg(message);
        }
        // This runs only after every view has handled the call, so it never comes before the
        // forwarding.
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Holds the call's argument so a(view) can replay the same call on any view given to it.
     */
    public class HandleMsgCommand extends c.b.a.m.b_2 {
        public final Event message;

        public HandleMsgCommand(Event message) {
            // The name string matches the interface method it replays, and every command here
            // passes the same class.
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = message;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).handleMsg(this.message);
        }
    }


    @Override
    public void setDescription(String title, String description) {
        SetDescriptionCommand command = new SetDescriptionCommand(title, description);
        // As in handleMsg, both strings are kept in the command before any view sees them.
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setDescription(title, description);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Title and description are stored as a pair, so a replay always sends them together.
     */
    public class SetDescriptionCommand extends c.b.a.m.b_2 {
        public final String title;

        public final String description;

        public SetDescriptionCommand(String title, String description) {
            super("setDescription", c.b.a.m.d.a_2.class);
            this.title = title;
            this.description = description;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setDescription(this.title, this.description);
        }
    }


    @Override
    public void refreshAppItem(int index) {
        RefreshAppItemCommand command = new RefreshAppItemCommand(index);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().refreshAppItem(index);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Only the index is stored, so a replay refreshes the index given then, even if the list has
     * since changed.
     */
    public class RefreshAppItemCommand extends c.b.a.m.b_2 {
        public final int index;

        public RefreshAppItemCommand(int index) {
            super("refreshAppItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).refreshAppItem(this.index);
        }
    }


    @Override
    public void setShowAppNames(boolean value) {
        SetShowAppNamesCommand command = new SetShowAppNamesCommand(value);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setShowAppNames(value);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    public class SetShowAppNamesCommand extends c.b.a.m.b_2 {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(boolean showAppNames) {
            super("setShowAppNames", c.b.a.m.d.a_2.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setShowAppNames(this.showAppNames);
        }
    }


    @Override
    public void setContent(List<ContentItem> content) {
        // The list goes into the command as passed, not copied, so later changes to it show up on
        // replay.
        SetContentCommand command = new SetContentCommand(content);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setContent(content);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Holds the same list reference the caller passed in.
     */
    public class SetContentCommand extends c.b.a.m.b_2 {
        public final List<ContentItem> content;

        public SetContentCommand(List<ContentItem> content) {
            super("setContent", c.b.a.m.d.a_2.class);
            this.content = content;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setContent(this.content);
        }
    }


    @Override
    public void setUsers(List<ListItem> users) {
        SetUsersCommand command = new SetUsersCommand(users);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setUsers(users);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Holds the caller's list by reference, like the other list commands.
     */
    public class SetUsersCommand extends c.b.a.m.b_2 {
        public final List<ListItem> users;

        public SetUsersCommand(List<ListItem> users) {
            super("setUsers", c.b.a.m.d.a_2.class);
            this.users = users;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setUsers(this.users);
        }
    }


    @Override
    public void refreshUserItem(int index) {
        RefreshUserItemCommand command = new RefreshUserItemCommand(index);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().refreshUserItem(index);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Only the index is stored, as in RefreshAppItemCommand.
     */
    public class RefreshUserItemCommand extends c.b.a.m.b_2 {
        public final int index;

        public RefreshUserItemCommand(int index) {
            super("refreshUserItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).refreshUserItem(this.index);
        }
    }


    @Override
    public void setApps(List<ListItem> apps) {
        SetAppsCommand command = new SetAppsCommand(apps);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setApps(apps);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    public class SetAppsCommand extends c.b.a.m.b_2 {
        public final List<ListItem> apps;

        public SetAppsCommand(List<ListItem> apps) {
            super("setApps", c.b.a.m.d.a_2.class);
            this.apps = apps;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setApps(this.apps);
        }
    }


    @Override
    public void handleBackPressed() {
        HandleBackPressedCommand command = new HandleBackPressedCommand();
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().handleBackPressed();
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Has no arguments, so every instance replays the same call.
     */
    public class HandleBackPressedCommand extends c.b.a.m.b_2 {

        public HandleBackPressedCommand() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).handleBackPressed();
        }
    }


    @Override
    public void setLoadingVisible(boolean visible) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setLoadingVisible(visible);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    public class SetLoadingVisibleCommand extends c.b.a.m.b_2 {
        public final boolean visible;

        public SetLoadingVisibleCommand(boolean visible) {
            super("setLoadingVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setLoadingVisible(this.visible);
        }
    }


    @Override
    public void refreshContent() {
        RefreshContentCommand command = new RefreshContentCommand();
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().refreshContent();
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    /**
     * Has no arguments; a replay repeats the refresh itself.
     */
    public class RefreshContentCommand extends c.b.a.m.b_2 {

        public RefreshContentCommand() {
            super("refreshContent", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).refreshContent();
        }
    }


    @Override
    public void setCheckConnectionVisible(boolean visible) {
        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        this.b.a(command).a(this.b.a, command);
        if (DiscoverViewState.this.f()) {
            return;
        }
        Iterator<DiscoverView> it = DiscoverViewState.this.c.iterator();
        while (it.hasNext()) {
            it.next().setCheckConnectionVisible(visible);
        }
        DiscoverViewState.this.b.a(command).b(DiscoverViewState.this.b.a, command);
    }

    public class SetCheckConnectionVisibleCommand extends c.b.a.m.b_2 {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(boolean visible) {
            super("setCheckConnectionVisible", c.b.a.m.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((DiscoverView) view).setCheckConnectionVisible(this.visible);
        }
    }

}
