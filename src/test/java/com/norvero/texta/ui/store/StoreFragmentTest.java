package com.norvero.texta.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import c.g.a.masks.MaskLoader;
import c.g.a.masks.MaskType;

/**
 * Issue 11, jobs 2 and 3, from MainActivity: the store lists the three plans with the billing
 * stand-in's prices and the annual discount; a purchase attempt leaves everything locked; when
 * the stand-in reports the lifetime purchase, the store closes and premium stickers and the splash
 * masks are unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // reset() is static, so its state outlives an activity. It runs before and after so one
        // test's reported purchase cannot unlock another's.
        BillingStandIn.reset();
        controller = MainActivityTest.launch(null);
        activity = controller.get();
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
        BillingStandIn.reset();
    }

    private String text(View plan, int id) {
        return ((TextView) plan.findViewById(id)).getText().toString();
    }

    private boolean splashMaskLocked() {
        // A fresh MaskLoader on each call reads the current lock state of SPLASH mask 1.
        return new MaskLoader().masks.get(MaskType.SPLASH).get(1).locked;
    }

    @Test
    public void plansShowPricesAndOnlyAReportedPurchaseUnlocks() {
        // Opens the store overlay directly, without onboarding or a premium sticker.
        activity.editor.fragmentHost.showOverlay(new StoreFragment());
        shadowOf(Looper.getMainLooper()).idle();
        StoreFragment store = (StoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0);

        assertEquals("$2.99", text(store.binding.item1, R.id.planPrice));
        assertEquals("$17.99", text(store.binding.item2, R.id.planPrice));
        // 17.99 a year against 12 x 2.99: 49% off.
        assertEquals("-49%", text(store.binding.item2, R.id.planDiscount));
        assertEquals("$29.99", text(store.binding.item3, R.id.planPrice));
        assertEquals("$19.99", text(store.binding.item3, R.id.planSalePrice));

        // The purchase flow starts but the stand-in never completes it: all stays locked.
        store.binding.item3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.editor.sheets.isPremiumUnlocked());
        assertTrue(splashMaskLocked());
        // The store stays open while the purchase is unreported.
        assertTrue(store.isAdded());

        // The store reports the (cheaper) lifetime purchase: the store closes, all is unlocked.
        BillingStandIn.reportPurchase("unlock_all_sale");
        shadowOf(Looper.getMainLooper()).idle();
        // A reported purchase closes the store overlay.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0));
        assertTrue(activity.editor.sheets.isPremiumUnlocked());
        assertFalse(splashMaskLocked());
    }
}
