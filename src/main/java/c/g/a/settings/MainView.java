package c.g.a.settings;

import c.g.a.events.core.EventListener;

/**
 * A settings view must handle both events and version updates.
 */
public interface MainView extends c.b.a.g_2, EventListener {

    void setAppVersion(String version);
}
