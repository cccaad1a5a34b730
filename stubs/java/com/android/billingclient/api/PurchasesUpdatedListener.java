// Stand-in for Play Billing 3.0 (com.android.billingclient.api.PurchasesUpdatedListener), which is not served.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
