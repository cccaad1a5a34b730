/*
 * Runs the purchase screen, which offers three plans. It fills their prices from the shared
 * SheetController once both subscription and in-app lists are loaded, and starts a Play billing
 * flow when a plan is picked. onFirstViewAttach either shows prices at once or registers this
 * presenter as a ready listener, and onDestroy removes that registration. An unlock reaches
 * onUnlocked through UnlockCallback. That happens either at once or after the callback is stored
 * as the controller's pendingCallback. onUnlocked then posts the unlock events and closes the
 * store.
 */
package app.store;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import app.main.SheetHost;
import c.g.a.events.Events;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import app.editor.EditorScreen;
import app.editor.SheetController;
import app.placeholder.Placeholder;

import com.arellomobile.mvp.MvpPresenter;
import com.norvero.texta.App;
import com.norvero.texta.R;

public class StorePresenter extends MvpPresenter<StoreView> implements EventListener, SheetController.ReadyListener {

    /**
     * Order is relied on elsewhere: updatePrices treats 0 as monthly and 1 as yearly, and
     * selectItem treats 2 as lifetime. Only the lifetime item has a sale SKU.
     */
    public SkuItem[] skuItems =
            new SkuItem[] {
                    new SkuItem(R.string.oneMonth, R.string.monthInterval, "monthly_sub", null),
                    new SkuItem(R.string.year, R.string.yearInterval, "annual_sub", null),
                    new SkuItem(R.string.lifeTime, R.string.payJustOnce, "unlock_all", "unlock_all_sale")
            };

    public SheetController billing;
    public EditorScreen appComponent;

    /**
     * The controller is taken from the current screen once and kept for this presenter's lifetime.
     */
    public StorePresenter() {
        appComponent = App.screenProvider.get();
        billing = appComponent.sheets;
    }

    public void closeStore() {
        App.screenProvider.get().fragmentHost.showOverlay(null);
    }

    @Override
    public void handleMsg(Event msg) {
        EventBus.post(this, msg);
    }

    @Override
    public void onReady(SheetController sheet) {
        updatePrices();
    }

    // Launches the billing flow for the given SKU; response code 7 counts as already unlocked.
    public final void purchase(String sku) {
        SheetHost.Task callback = new UnlockCallback(this);
        // When billing is not connected or the SKU has no loaded details, nothing happens: no flow
        // starts and no callback is stored or cleared.
        if (billing.connected && billing.skuDetails.containsKey(sku)) {
            SkuDetails details = billing.skuDetails.get(sku);
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            BillingResult result = billing.billingClient.launchBillingFlow(billing.activity, params);
            int resultCode = result.getResponseCode();
            // Code 0 means the flow started, so the callback waits in pendingCallback for the
            // purchase result. Any code other than 0 and 7 clears pendingCallback.
            if (resultCode != 0) {
                if (resultCode != 7) {
                    billing.pendingCallback = null;
                } else {
                    billing.purchased.put(sku, true);
                    if (callback != null) {
                        callback.run();
                    }
                }
            } else {
                billing.pendingCallback = callback;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration that onFirstViewAttach may have made. Otherwise the controller
        // would keep a reference to a destroyed presenter.
        billing.readyListeners.remove(this);
    }

    @Override
    public void onFirstViewAttach() {
        // Prices are read only once both lists are loaded. If not, the presenter registers, and
        // onReady calls updatePrices later.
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
        // If the monthly price is 0, ratio is infinity or NaN. The int cast below then yields
        // Integer.MIN_VALUE or 0.
        final float discountF = 1.f - ratio;
        // The cast truncates, so 0.199 gives 19, not 20.
        final int discount = (int)(discountF * 100.f);

        // Only the yearly item gets a discount; the others keep the 0 set in SkuItem.
        skuItems[1].discountPercent = discount;

        for (int i = 0; i < skuItems.length; ++i) {
            SkuItem item = skuItems[i];
            final String price = billing.getPrice(item.sku);
            // Items without a sale SKU send a null sale price to the view.
            final String salePrice = item.saleSku == null ? null : billing.getPrice(item.saleSku);

            // Goes through the view state, so the rows also reach a view that attaches later.
            getViewState().showItem(i, item.titleRes, item.intervalRes, price, salePrice, item.discountPercent);
        }
    }

    public void selectItem(int which) {
        // Values outside 0 to 2 do nothing.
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
                // Equal prices keep the regular SKU. Example: 10,000,000 against 7,000,000 micros
                // buys the sale SKU.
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

    /**
     * Two buses are notified: the app's own through the editor screen, and the greenrobot default
     * bus. The store closes only after both posts.
     */
    public void onUnlocked() {
        appComponent.postEvent(Events.UNLOCK_ALL);
        org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholder());
        closeStore();
    }

    /**
     * Per-plan display data. discountPercent is the only field that updatePrices changes.
     */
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
