// Stand-in for Play Billing 3.0's BillingClientImpl, which is not served. It talks to BillingStandIn
// instead of the Play Store app; results reach the listeners on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class BillingClientImpl extends BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClientImpl(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // Ready at once, and setup always reports OK, unlike the library, which connects to the
        // Play Store asynchronously and can report a failure.
        ready = true;
        BillingStandIn.connect(this);
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : BillingStandIn.catalogue()) {
            if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null));
            return;
        }
        final List<PurchaseHistoryRecord> records = BillingStandIn.history(skuType);
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    /**
     * Opens no purchase screen: an unknown product is refused, an owned one is reported as owned,
     * and any other flow stays open without an answer, so nothing gets bought.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (params.getSku() == null || params.getSkuType() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Please fix the input params. SKU can't be null.");
        }
        if (BillingStandIn.find(params.getSku()) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable");
        }
        if (BillingStandIn.owns(params.getSku())) {
            return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        }
        return result(BillingResponseCode.OK, "");
    }

    void deliverPurchase(final Purchase purchase) {
        final List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
    }
}
