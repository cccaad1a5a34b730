// Stand-in for Play Billing 3.0 (com.android.billingclient.api.PurchaseHistoryResponseListener), which is not served.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
