// Stand-in for Play Billing 3.0 (com.android.billingclient.api.BillingClientStateListener), which is not served.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
