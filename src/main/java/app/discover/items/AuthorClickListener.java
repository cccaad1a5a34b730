/*
 * Forwards a click on a card's author label to its holder, which passes the card's author string
 * to the action listener.
 */
package app.discover.items;

import android.view.View;

public final class AuthorClickListener implements View.OnClickListener {
    private final DiscoverItemHolder holder;

    public AuthorClickListener(DiscoverItemHolder discoverItemHolder) {
        this.holder = discoverItemHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onAuthorClick(view);
    }
}
