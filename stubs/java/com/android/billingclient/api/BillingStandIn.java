// Not part of Play Billing: the store side of the billing stand-in (the Play Store app the real
// library talks to). Its products are the app's catalogue in products.json beside it (stubs/resources),
// or the JSON file (an array of SkuDetails JSON objects) named by the system property
// "billing.standin.products". Nothing is owned and no purchase flow completes: only a test's own
// call to reportPurchase makes it report one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BillingStandIn {
    public static final String PRODUCTS_PROPERTY = "billing.standin.products";

    private static final List<String> owned = new ArrayList<>();
    private static final List<BillingClientImpl> clients = new ArrayList<>();

    private BillingStandIn() {
    }

    static synchronized void connect(BillingClientImpl client) {
        clients.add(client);
    }

    static List<SkuDetails> catalogue() {
        List<SkuDetails> products = new ArrayList<>();
        String path = System.getProperty(PRODUCTS_PROPERTY);
        if (path != null && !new File(path).isFile()) {
            return products;
        }
        try (InputStream in = path == null ? BillingStandIn.class.getResourceAsStream("products.json") : new FileInputStream(path)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                products.add(new SkuDetails(array.getJSONObject(i).toString()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable product list " + (path == null ? "products.json" : path), e);
        }
        return products;
    }

    static SkuDetails find(String sku) {
        for (SkuDetails details : catalogue()) {
            if (details.getSku().equals(sku)) {
                return details;
            }
        }
        return null;
    }

    static synchronized boolean owns(String sku) {
        return owned.contains(sku);
    }

    static synchronized List<PurchaseHistoryRecord> history(String skuType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (String sku : owned) {
            SkuDetails details = find(sku);
            if (details != null && details.getType().equals(skuType)) {
                try {
                    records.add(new PurchaseHistoryRecord(purchaseJson(sku).toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return records;
    }

    private static JSONObject purchaseJson(String sku) throws JSONException {
        return new JSONObject()
                .put("productId", sku)
                .put("purchaseState", 0)
                .put("purchaseToken", "standin." + sku);
    }

    /** For tests only: the store reports a completed purchase of the product to every connected client. */
    public static synchronized void reportPurchase(String sku) {
        if (find(sku) == null) {
            throw new IllegalArgumentException("Unknown product " + sku);
        }
        if (!owned.contains(sku)) {
            owned.add(sku);
        }
        for (BillingClientImpl client : clients) {
            try {
                client.deliverPurchase(new Purchase(purchaseJson(sku).toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** For tests only: forgets every purchase and client. */
    public static synchronized void reset() {
        owned.clear();
        clients.clear();
    }
}
