/*
 * Starts MainActivity twice and checks that the onboarding overlay appears on the first start and
 * not on the second. The helper returns whatever sits in fragmentContainer0 after a start, after
 * first paging through it to the store and closing it with back. The "showOnboarding" setting
 * links the two starts.
 */
package com.norvero.texta.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norvero.texta.App;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.store.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Issue 11, job 1: the first start shows the onboarding overlay, four pages and then the store;
 * back closes it; the next start does not show it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {

    private Fragment overlayOfAStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted during setup so that committed fragment transactions have finished
        // before the container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        Fragment overlay = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0);
        if (overlay != null) {
            OnboardingFragment onboarding = (OnboardingFragment) overlay;
            // Five items: four pages, then the store at index 4, which setCurrentItem selects
            // below.
            assertEquals(5, onboarding.pager.getAdapter().getCount());
            assertTrue(((Page) onboarding.getChildFragmentManager().getFragments().get(0)).getView().isShown());
            onboarding.pager.setCurrentItem(4);
            shadowOf(Looper.getMainLooper()).idle();
            boolean storeShown = false;
            for (Fragment page : onboarding.getChildFragmentManager().getFragments()) {
                // The pager can keep neighbouring pages as children, so this looks for any resumed
                // StoreFragment rather than one at a fixed index.
                storeShown |= page instanceof StoreFragment && page.isResumed();
            }
            assertTrue(storeShown);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0));
        }
        // Closed in both branches, so the next call starts a new activity.
        MainActivityTest.close(controller);
        // Holds the overlay found before back removed it, or null when this start showed none.
        return overlay;
    }

    @Test
    public void firstStartShowsOnboardingOnce() {
        // Sets the first-start state, whatever earlier runs left in the settings.
        App.instance.getSettings().putBoolean("showOnboarding", true);
        assertTrue(overlayOfAStart() instanceof OnboardingFragment);
        assertFalse(App.instance.getSettings().getBoolean("showOnboarding"));
        // Showing onboarding cleared the flag, so a second start finds an empty container.
        assertNull(overlayOfAStart());
    }
}
