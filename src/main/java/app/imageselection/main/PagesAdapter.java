/*
 * Pager adapter that creates a page fragment from its class when the pager asks for a position,
 * with the page count equal to the size of the class list.
 */
package app.imageselection.main;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.AppUtils;

import java.util.List;

public class PagesAdapter extends FragmentStatePagerAdapter {
    /**
     * Read on every getItem and getCount call, so after changing the list the adapter must be
     * notified.
     */
    public List<Class<? extends Fragment>> pages;

    public PagesAdapter(FragmentManager fm, List<Class<? extends Fragment>> pages) {
        // Only the current page's fragment is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new instance on each call, and FragmentStatePagerAdapter restores saved state
        // onto it when a page is rebuilt.
        return AppUtils.newFragment(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
