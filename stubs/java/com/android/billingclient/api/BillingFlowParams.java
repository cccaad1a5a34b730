// Stand-in for Play Billing 3.0 (com.android.billingclient.api.BillingFlowParams), which is not served.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public String getSku() {
        return skuDetails == null ? null : skuDetails.getSku();
    }

    public String getSkuType() {
        return skuDetails == null ? null : skuDetails.getType();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            return params;
        }
    }
}
