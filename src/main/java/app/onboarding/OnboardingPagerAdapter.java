/*
 * Supplies the five pager pages: four layout pages built from the LAYOUTS table, then a store page
 * at the last position. The constructor reads the default locale's text direction once. That flag
 * decides whether getItem mirrors positions, so in right-to-left locales the store comes first.
 */
package app.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvero.texta.R;
import com.norvero.texta.ui.onboarding.Page;
import com.norvero.texta.ui.store.StoreFragment;

import java.util.Locale;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

/**
 * Index i is the layout for page position i before mirroring. getItem reads indices 0 to 3.
 */
public static final int[] LAYOUTS = new int[] {
    R.layout.onboarding_page_0,
    R.layout.onboarding_page_1,
    R.layout.onboarding_page_2,
    R.layout.onboarding_page_3
};

public boolean isLtr;

public OnboardingPagerAdapter(final FragmentManager fm) {
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    final Locale locale = Locale.getDefault();
    final int direction = TextUtils.getLayoutDirectionFromLocale(locale);
    isLtr = direction == View.LAYOUT_DIRECTION_LTR;
}

@Override
public Fragment getItem(int pos) {
    // right-to-left locales show the pages in reverse order
    if (!isLtr) {
        // Mirrors over five pages. For example, position 0 becomes 4 (the store) and position 4
        // becomes 0.
        pos = 5-pos-1;
    }
    // Only indices 0 to 3 reach LAYOUTS. The chosen layout id goes to the Page under the "layout"
    // key.
    if (pos < 4) {
        final Page page = new Page();
        final Bundle args = new Bundle();
        args.putInt("layout", LAYOUTS[pos]);
        page.setArguments(args);
        return page;
    }
    else {
        return new StoreFragment();
    }
}

@Override
public int getCount() {
    // The five here is also hard-coded in the mirroring formula in getItem. Both must change
    // together.
    return 5;
}
}
