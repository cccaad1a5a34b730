package c.g.a.events;

import app.callback.BooleanCallback;
import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

/**
 * Asks the activity for the given permissions; EditorScreen hands "requestPermissions" to its
 * listener (MainPresenter), which passes both on to the view. A null list grants at once.
 */
public class RequestPermissionsEvent extends Event {

    public String[] permissions;
    public BooleanCallback callback;

    public RequestPermissionsEvent(String[] permissions, BooleanCallback callback) {
        // EditorScreen matches the name "requestPermissions", so it must stay as is. The group is
        // empty and delivery is on MAIN.
        super("requestPermissions", "", ThreadType.MAIN);
        this.permissions = permissions;
        this.callback = callback;
    }
}
