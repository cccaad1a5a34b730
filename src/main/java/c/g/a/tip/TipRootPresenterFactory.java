package c.g.a.tip;

import c.b.a.g_2;
import c.b.a.k;

/**
 * Returns a new TipRootPresenter on every call to a.
 */
public class TipRootPresenterFactory extends k {

    @Override
    public c.b.a.m.a_2<? extends g_2> a() {
        return new TipRootPresenter();
    }
}
