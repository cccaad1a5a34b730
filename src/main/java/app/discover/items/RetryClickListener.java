/*
 * Relays a click to the discover screen fragment's onRetryClick, passing the clicked view along;
 * the fragment decides what a retry does.
 */
package app.discover.items;

import android.view.View;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

public final class RetryClickListener implements View.OnClickListener {
    private final DiscoverScreenFragment fragment;

    public RetryClickListener(DiscoverScreenFragment discoverScreenFragment) {
        this.fragment = discoverScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onRetryClick(view);
    }
}
