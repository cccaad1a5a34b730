/*
 * Starts connecting to billing when built. Once setup succeeds, it sends four queries: product
 * details and purchase history, each for subscriptions and for in-app products. The answers come
 * back through ToolHandler and ToolCallAdapter into onSkuDetailsResponse and onPurchasesQueried,
 * which fill skuDetails and purchased. Ready listeners run after both history queries have
 * answered. A purchase flow's result arrives in onPurchasesUpdated, which records bought products
 * and runs pendingCallback once; prices and unlock state are then read from these maps.
 */
package app.editor;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.SheetHost;

/**
 * Holds the purchase state: the billing connection, the product details, the purchased products
 * and the listeners waiting until both the subscriptions and the in-app products are loaded.
 * ToolHandler and ToolCallAdapter hand the query results back here.
 */
public class SheetController implements SheetHost, PurchasesUpdatedListener, BillingClientStateListener {

    public interface ReadyListener {
        void onReady(SheetController sheet);
    }

    public static final List<String> SUBS_SKUS = Arrays.asList("monthly_sub", "annual_sub");
    public static final List<String> IN_APP_SKUS = Arrays.asList("unlock_all", "unlock_all_sale");

    public FragmentActivity activity;
    public BillingClient billingClient;
    /**
     * Cleared on disconnect; this class starts no reconnect.
     */
    public boolean connected;
    /**
     * Set once the history query of that kind has answered, whether it succeeded or not.
     */
    public boolean subsLoaded;
    public boolean inAppLoaded;
    // Run when a launched purchase is reported; cleared when the flow fails.
    public SheetHost.Task pendingCallback;
    /**
     * Only true is ever stored, so the presence of a key means that product was bought.
     */
    public Map<String, Boolean> purchased = new HashMap<>();
    public Map<String, SkuDetails> skuDetails = new HashMap<>();
    public List<ReadyListener> readyListeners = new ArrayList<>();

    public SheetController(FragmentActivity activity) {
        this.activity = activity;
        // Pending purchases must be enabled before the billing library builds the client. Such
        // purchases are still reported, but onPurchasesUpdated does not count them as bought.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // After a failed setup no query is sent, so both loaded flags stay false and the ready
        // listeners never run.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        connected = true;
        // One handler serves both details queries, since each answer just adds entries keyed by
        // product id.
        ToolHandler detailsHandler = new ToolHandler(this);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(SUBS_SKUS)
                .setType(BillingClient.SkuType.SUBS).build(), detailsHandler);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(IN_APP_SKUS)
                .setType(BillingClient.SkuType.INAPP).build(), detailsHandler);
        // Each history adapter carries its product type, so onPurchasesQueried can set the
        // matching loaded flag.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS,
                new ToolCallAdapter(this, BillingClient.SkuType.SUBS));
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                new ToolCallAdapter(this, BillingClient.SkuType.INAPP));
    }

    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
    }

    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (SkuDetails details : list) {
                skuDetails.put(details.getSku(), details);
            }
        }
    }

    public void onPurchasesQueried(String type, BillingResult result, List<PurchaseHistoryRecord> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (PurchaseHistoryRecord record : list) {
                purchased.put(record.getSku(), true);
            }
        }
        // Any type other than SUBS is taken as in-app.
        if (BillingClient.SkuType.SUBS.equals(type)) {
            subsLoaded = true;
        } else {
            inAppLoaded = true;
        }
        // Listeners run only once both kinds have answered, and any later answer runs them again.
        // The list is copied first, so a listener may remove itself while they run.
        if (subsLoaded && inAppLoaded) {
            for (ReadyListener listener : new ArrayList<>(readyListeners)) {
                listener.onReady(this);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow drops the pending callback, so it cannot run for a later
        // purchase.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            pendingCallback = null;
            return;
        }
        boolean bought = false;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped; only purchased ones are recorded and trigger the
            // callback.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchased.put(purchase.getSku(), true);
                bought = true;
            }
        }
        if (bought && pendingCallback != null) {
            // The callback is cleared before it runs, so it can set a new pending callback of its
            // own.
            SheetHost.Task callback = pendingCallback;
            pendingCallback = null;
            callback.run();
        }
    }

    public String getPrice(String sku) {
        SkuDetails details = skuDetails.get(sku);
        // null until a details query that returned this product has answered OK; getPriceMicros
        // gives 0 in the same case.
        return details == null ? null : details.getPrice();
    }

    public long getPriceMicros(String sku) {
        SkuDetails details = skuDetails.get(sku);
        return details == null ? 0L : details.getPriceAmountMicros();
    }

    /** True once any plan, a subscription or the lifetime product, is purchased. */
    public boolean isUnlocked() {
        // Any recorded product counts, including one found only in purchase history, such as a
        // past subscription.
        return purchased.containsValue(true);
    }

    public boolean isPremiumUnlocked() {
        return isUnlocked();
    }
}
