package app.editor.eraser;

import c.b.a.g_2;
import c.b.a.k;
import c.b.a.m.a_2;

public class EraserViewStateModule extends k {

    @Override
    public a_2<? extends g_2> a() {
        // Returns a new instance on every call, so nothing is shared.
        return new EraserViewBroadcaster();
    }
}
