package app.presenters;

import c.b.a.g_2;
import c.b.a.k;

/**
 * Supplies MainViewProxy as the view state proxy.
 */
public class MainPresenterProvider extends k {
    @Override
    public c.b.a.m.a_2<? extends g_2> a() {
        return new MainViewProxy();
    }
}
