/*
 * Adds setAppVersion to the MVP view and EventListener contracts it extends.
 */
package c.g.a.settings;

import com.arellomobile.mvp.MvpView;

import c.g.a.events.core.EventListener;

public interface SettingsView extends MvpView, EventListener {

    void setAppVersion(String version);
}
