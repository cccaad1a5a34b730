/*
 * Relays a click on the view it is attached to into the discover screen fragment's
 * onDescriptionClick, passing that view along; it holds only the fragment reference.
 */
package app.discover.items;

import android.view.View;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

public final class DescriptionClickListener implements View.OnClickListener {
    private final DiscoverScreenFragment fragment;

    public DescriptionClickListener(DiscoverScreenFragment discoverScreenFragment) {
        this.fragment = discoverScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDescriptionClick(view);
    }
}
