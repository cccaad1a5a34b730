/*
 * Drives SheetController's billing state from creation to unlock. The ready listener, the prices
 * and the lock state are checked after the main looper is idled. A purchase flow is then launched
 * for "unlock_all", and the test checks that only a purchase reported through BillingStandIn
 * unlocks the controller and runs pendingCallback.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 11, job 3: the purchase state stays unpaid, also after a purchase flow is launched, until
 * the store reports a purchase; then it is unlocked and the waiting callback runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetControllerTest {

    @Before
    public void setUp() {
        // Reset before and after each test so no purchase or setting carries over into another
        // test.
        BillingStandIn.reset();
    }

    @After
    public void tearDown() {
        BillingStandIn.reset();
    }

    @Test
    public void unpaidUntilTheStoreReportsAPurchase() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SheetController sheets = new SheetController(activity);
        List<SheetController> ready = new ArrayList<>();
        sheets.readyListeners.add(ready::add);
        // Runs the main-looper tasks queued so far, so the ready notification is counted before
        // the assertion below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ready.size());
        assertEquals("$17.99", sheets.getPrice("annual_sub"));
        // Prices in micros are millionths of the currency unit, so 19990000 stands for 19.99.
        assertEquals(19990000L, sheets.getPriceMicros("unlock_all_sale"));
        assertFalse(sheets.isUnlocked());
        assertFalse(sheets.isPremiumUnlocked());

        boolean[] completed = {false};
        sheets.pendingCallback = () -> completed[0] = true;
        // The flow is launched straight on the controller's billing client with the SkuDetails it
        // loaded for "unlock_all". An OK code only means the flow started, which is why the state
        // must still be locked.
        int code = sheets.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(sheets.skuDetails.get("unlock_all")).build()).getResponseCode();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.OK, code);
        assertFalse(completed[0]);
        assertFalse(sheets.isUnlocked());

        // Only this reported purchase, delivered once the looper is idled, runs the waiting
        // callback and turns on both unlock flags.
        BillingStandIn.reportPurchase("unlock_all");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(completed[0]);
        assertTrue(sheets.isUnlocked());
        assertTrue(sheets.isPremiumUnlocked());
    }
}
