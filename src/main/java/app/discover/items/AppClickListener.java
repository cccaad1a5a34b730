/*
 * Forwards a click on a discover card's app label to the holder it was built with, which reports
 * that card's app.
 */
package app.discover.items;

import android.view.View;

public final class AppClickListener implements View.OnClickListener {
    private final DiscoverItemHolder holder;

    public AppClickListener(DiscoverItemHolder discoverItemHolder) {
        this.holder = discoverItemHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onAppClick(view);
    }
}
