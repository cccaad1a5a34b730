package app.ui.stickers.mvp;

import c.b.a.g_2;
import c.b.a.k;
import c.b.a.m.a_2;

/**
 * Gives the view-state instance that queues and replays calls to StickersView.
 */
public class StickersPresenterProvider extends k {

    @Override
    public a_2<? extends g_2> a() {
        return new StickersViewState();
    }
}
