// Stand-in for Play Billing 3.0 (com.android.billingclient.api.SkuDetailsResponseListener), which is not served.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
