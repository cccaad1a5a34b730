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

public static final int[] LAYOUTS = new int[] {
    R.layout.onboarding_page_0,
    R.layout.onboarding_page_1,
    R.layout.onboarding_page_2,
    R.layout.onboarding_page_3
};

public boolean isLtr;

public OnboardingPagerAdapter(final FragmentManager fm) {
    super(fm, 1);
    final Locale l = Locale.getDefault();
    final int direction = TextUtils.getLayoutDirectionFromLocale(l);
    isLtr = direction == View.LAYOUT_DIRECTION_LTR;
}

@Override
public Fragment getItem(int pos) {
    // right-to-left locales show the pages in reverse order
    if (!isLtr) {
        pos = 5-pos-1;
    }
    if (pos < 4) {
        final Page p = new Page();
        final Bundle a = new Bundle();
        a.putInt("layout", LAYOUTS[pos]);
        p.setArguments(a);
        return p;
    }
    else {
        return new StoreFragment();
    }
}

@Override
public int getCount() {
    return 5;
}
}
