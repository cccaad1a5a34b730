/*
 * Declares the display operations this Moxy view accepts: setting the user, app and content lists
 * and a title with a link, refreshing single entries by position, and toggling the loading,
 * connection-check and app-name displays.
 */
package app.discover.items;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import app.model.ContentItem;
import c.g.a.events.core.EventListener;

public interface DiscoverView extends MvpView, EventListener {
    void setDescription(String title, String link);

    void refreshAppItem(int position);

    void setShowAppNames(boolean show);

    void setContent(List<ContentItem> content);

    void setUsers(List<ListItem> users);

    void refreshUserItem(int position);

    void setApps(List<ListItem> apps);

    void setLoadingVisible(boolean visible);

    void refreshContent();

    void setCheckConnectionVisible(boolean visible);

}
