/*
 * Relays a click to the discover screen fragment's onBackClick, passing the clicked view along, so
 * all of the handling lives in the fragment.
 */
package app.discover.items;

import android.view.View;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

public final class BackClickListener implements View.OnClickListener {
    private final DiscoverScreenFragment fragment;

    public BackClickListener(DiscoverScreenFragment discoverScreenFragment) {
        this.fragment = discoverScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onBackClick(view);
    }
}
