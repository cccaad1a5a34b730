package app.discover.dispatch;

import c.b.a.g_2;
import c.b.a.k;
import c.b.a.m.a_2;

public class EditScreenViewStateModule extends k {

    @Override
    public a_2<? extends g_2> a() {
        // Returns a new instance on every call, so nothing is shared.
        return new EditTextScreenPresenter();
    }
}
