/*
 * Callbacks fired by a card's label clicks, carrying that card's app or author.
 */
package app.discover.items;

import app.model.AppInfo;

public interface ItemActionListener {
    void onAppSelected(AppInfo appInfo);

    void onAuthorSelected(String author);
}
