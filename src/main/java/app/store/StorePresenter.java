package app.store;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import c.a.a.a.b0;
import c.a.a.a.g_2;
import c.a.a.a.n;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.w;
import app.main.SheetHost;
import c.g.a.events.Events;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import app.editor.EditorScreen;
import app.editor.SheetController;
import app.placeholder.Placeholder;

import com.android.billingclient.api.ProxyBillingActivity;
import com.norvero.texta.App;
import com.norvero.texta.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class StorePresenter extends c.b.a.e_2<StoreView> implements EventListener, SheetController.ReadyListener {

    public SkuItem[] skuItems =
            new SkuItem[] {
                    new SkuItem(R.string.oneMonth, R.string.monthInterval, "monthly_sub", null),
                    new SkuItem(R.string.year, R.string.yearInterval, "annual_sub", null),
                    new SkuItem(R.string.lifeTime, R.string.payJustOnce, "unlock_all", "unlock_all_sale")
            };

    public SheetController billing;
    public EditorScreen appComponent;

    public StorePresenter() {
        appComponent = App.screenProvider.get();
        billing = appComponent.billing;
    }

    public void closeStore() {
        App.screenProvider.get().overlay.set(null);
    }

    @Override
    public void handleMsg(Event msg) {
        EventBus.deliver(this, msg);
    }

    @Override
    public void onReady(SheetController sheet) {
        updatePrices();
    }

    // Launches the billing flow for the given SKU; response code 7 counts as already unlocked.
    public final void purchase(String sku) {
        SheetHost.Task callback = new UnlockCallback(this);
        if (billing.connected && billing.skuDetails.containsKey(sku)) {
            n details = billing.skuDetails.get(sku);
            c.a.a.a.f_2 params = new c.a.a.a.f_2();
            params.a = null;
            params.b = null;
            params.e = null;
            params.c = null;
            params.d = null;
            params.f = 0;
            params.g = details;
            params.h = false;
            c.a.a.a.c_2 client = billing.billingClient;
            Activity activity = billing.activity;
            c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) client;
            g_2 result;
            launch: {
                if (!clientImpl.a()) {
                    result = b0.o;
                    clientImpl.a(result);
                } else {
                    n typeDetails = params.g;
                    String skuType;
                    if (typeDetails == null) {
                        skuType = null;
                    } else {
                        skuType = typeDetails.b.optString("type");
                    }
                    n idDetails = params.g;
                    String skuId;
                    if (idDetails == null) {
                        skuId = null;
                    } else {
                        skuId = idDetails.a();
                    }
                    n extraDetails = params.g;
                    int hasRewardToken;
                    if (extraDetails != null && extraDetails.b.has("rewardToken")) {
                        hasRewardToken = 1;
                    } else {
                        hasRewardToken = 0;
                    }
                    if (skuId == null) {
                        c.a.a.b.a_2.b("BillingClient", "Please fix the input params. SKU can't be null.");
                        result = b0.l;
                        clientImpl.a(result);
                    } else if (skuType == null) {
                        c.a.a.b.a_2.b("BillingClient", "Please fix the input params. SkuType can't be null.");
                        result = b0.m;
                        clientImpl.a(result);
                    } else if (skuType.equals("subs") && !clientImpl.j) {
                        c.a.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                        result = b0.q;
                        clientImpl.a(result);
                    } else {
                        int isReplacement;
                        if (params.c != null) {
                            isReplacement = 1;
                        } else {
                            isReplacement = 0;
                        }
                        if (isReplacement != 0 && !clientImpl.k) {
                            c.a.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                            result = b0.r;
                            clientImpl.a(result);
                        } else if ((!params.h && params.b == null && params.a == null && params.e == null && params.f == 0
                                && params.g.b() == null ? 0 : 1) != 0 && !clientImpl.l) {
                            c.a.a.b.a_2.b("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            result = b0.h;
                            clientImpl.a(result);
                        } else if (hasRewardToken != 0 && !clientImpl.l) {
                            c.a.a.b.a_2.b("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            result = b0.h;
                            clientImpl.a(result);
                        } else {
                            int prefixLength = skuId.length() + 41;
                            int messageLength = skuType.length() + prefixLength;
                            c.a.a.b.a_2.a("BillingClient",
                                    new StringBuilder(messageLength).append("Constructing buy intent for ").append(skuId)
                                    .append(", item type: ").append(skuType).toString());
                            String launchedSku;
                            Future future;
                            if (clientImpl.l) {
                                boolean supportsLatestApi = clientImpl.n;
                                boolean pendingPurchasesEnabled = clientImpl.r;
                                String libraryVersion = clientImpl.b;
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = params.f;
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(params.b)) {
                                    extraParams.putString("accountId", params.b);
                                }
                                if (!TextUtils.isEmpty(params.e)) {
                                    extraParams.putString("obfuscatedProfileId", params.e);
                                }
                                if (params.h) {
                                    extraParams.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(params.c)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{params.c})));
                                }
                                if (!TextUtils.isEmpty(params.d)) {
                                    extraParams.putString("oldSkuPurchaseToken", params.d);
                                }
                                if (!TextUtils.isEmpty(params.a)) {
                                    extraParams.putString("developerId", params.a);
                                }
                                if (supportsLatestApi && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                if (!extraDetails.b.optString("skuDetailsToken").isEmpty()) {
                                    extraParams.putString("skuDetailsToken", extraDetails.b.optString("skuDetailsToken"));
                                }
                                if (!TextUtils.isEmpty(extraDetails.b())) {
                                    extraParams.putString("skuPackageName", extraDetails.b());
                                }
                                if (hasRewardToken != 0) {
                                    extraParams.putString("rewardToken", extraDetails.b.optString("rewardToken"));
                                    int childDirected = clientImpl.f;
                                    if (childDirected != 0) {
                                        extraParams.putInt("childDirected", childDirected);
                                    }
                                    int underAgeOfConsent = clientImpl.g;
                                    if (underAgeOfConsent != 0) {
                                        extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                                    }
                                }
                                if (!TextUtils.isEmpty(clientImpl.t)) {
                                    extraParams.putString("accountName", clientImpl.t);
                                }
                                int apiVersion = clientImpl.n ? 9 : params.h ? 7 : 6;
                                future = clientImpl.a(new u(clientImpl, apiVersion, launchedSku = skuId, skuType, extraParams), 5000L, null);
                            } else {
                                launchedSku = skuId;
                                future = isReplacement != 0 ? clientImpl.a(new t(clientImpl, params, launchedSku), 5000L, null)
                                        : clientImpl.a(new w(clientImpl, launchedSku, skuType), 5000L, null);
                            }
                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = c.a.a.b.a_2.b(buyIntentBundle, "BillingClient");
                                String debugMessage = c.a.a.b.a_2.a(buyIntentBundle, "BillingClient");
                                if (responseCode != 0) {
                                    c.a.a.b.a_2.b("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                            .append(responseCode).toString());
                                    g_2.a_2 builder = g_2.a();
                                    builder.a = responseCode;
                                    builder.b = debugMessage;
                                    result = builder.a();
                                    clientImpl.a(result);
                                    break launch;
                                }
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("result_receiver", clientImpl.u);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                int timeoutLength = launchedSku.length() + 68;
                                c.a.a.b.a_2.b("BillingClient",
                                        new StringBuilder(timeoutLength)
                                        .append("Time out while launching billing flow: ; for sku: ").append(launchedSku)
                                        .append("; try to reconnect").toString());
                                result = b0.p;
                                clientImpl.a(result);
                                break launch;
                            } catch (Exception e) {
                                int errorLength = launchedSku.length() + 69;
                                c.a.a.b.a_2.b("BillingClient",
                                        new StringBuilder(errorLength)
                                        .append("Exception while launching billing flow: ; for sku: ").append(launchedSku)
                                        .append("; try to reconnect").toString());
                                result = b0.o;
                                clientImpl.a(result);
                                break launch;
                            }
                            result = b0.n;
                        }
                    }
                }
            }
            int resultCode = result.a;
            if (resultCode != 0) {
                if (resultCode != 7) {
                    billing.pendingCallback = null;
                } else {
                    billing.purchased.put(sku, true);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            } else {
                billing.pendingCallback = callback;
            }
        }
    }

    @Override
    public void i() {
        billing.readyListeners.remove(this);
    }

    @Override
    public void j() {
        if (billing.subsLoaded && billing.inAppLoaded) {
            updatePrices();
        }
        else {
            billing.readyListeners.add(this);
        }
    }

    @Override
    public void handleBackPressed() {
        closeStore();
    }

    public final void updatePrices() {
        final long pricePerMonth = billing.getPriceMicros(skuItems[0].sku);
        final long pricePerYear = billing.getPriceMicros(skuItems[1].sku);
        // yearly discount compared with twelve monthly payments
        final float ratio = (float)pricePerYear / (pricePerMonth * 12L);
        final float discountF = 1.f - ratio;
        final int discount = (int)(discountF * 100.f);

        skuItems[1].discountPercent = discount;

        for (int i = 0; i < skuItems.length; ++i) {
            SkuItem item = skuItems[i];
            final String price = billing.getPrice(item.sku);
            final String salePrice = item.saleSku == null ? null : billing.getPrice(item.saleSku);

            e_4.showItem(i, item.titleRes, item.intervalRes, price, salePrice, item.discountPercent);
        }
    }

    public void onPlanSelected(int which) {
        switch (which) {
            case 0:
                purchase(skuItems[0].sku);
                break;
            case 1:
                purchase(skuItems[1].sku);
                break;
            case 2:
                // lifetime plan: buy the sale SKU when it is cheaper
                final long priceA = billing.getPriceMicros(skuItems[2].sku);
                final long priceB = billing.getPriceMicros(skuItems[2].saleSku);
                String target;
                if (priceB < priceA) {
                    target = skuItems[2].saleSku;
                }
                else {
                    target = skuItems[2].sku;
                }
                purchase(target);
                break;
        }
    }

    public void onUnlocked() {
        appComponent.dispatch(Events.PURCHASE_COMPLETED);
        i.a.a.c_2.b().a(new Placeholder());
        closeStore();
    }

    public class SkuItem {
        public int titleRes;
        public int intervalRes;
        public String sku;
        public String saleSku;
        public int discountPercent = 0;

        public SkuItem(int titleRes, int intervalRes, String sku, String saleSku) {
            this.titleRes = titleRes;
            this.intervalRes = intervalRes;
            this.sku = sku;
            this.saleSku = saleSku;
        }
    }
}
