package app.store;

import c.b.a.g_2;
import c.b.a.k;

public class StorePresenterFactory extends k {

    @Override
    public c.b.a.m.a_2<? extends g_2> a() {
        return new StorePresenterProxy();
    }
}
