/*
 * Store view contract. showItem receives one plan's index, string resource ids, price strings and
 * discount percentage.
 */
package app.store;

import com.arellomobile.mvp.MvpView;

import c.g.a.events.core.EventListener;

public interface StoreView extends MvpView, EventListener {
    void showItem(int index, int titleRes, int intervalRes, String price, String salePrice, int discountPercent);
}
