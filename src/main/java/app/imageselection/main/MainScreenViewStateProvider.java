package app.imageselection.main;

import c.b.a.g_2;
import c.b.a.k;
import c.b.a.m.a_2;

/**
 * Supplies the view state that records view commands for MainScreenView.
 */
public class MainScreenViewStateProvider extends k {

    @Override
    public a_2<? extends g_2> a() {
        return new MainScreenViewState();
    }
}
