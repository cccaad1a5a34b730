package app.store;

import c.b.a.g_2;

import c.g.a.events.core.EventListener;

public interface StoreView extends g_2, EventListener {
    void showItem(int index, int title, int interval, String price, String actionPrice, int discount);
}
