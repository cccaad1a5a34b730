package app.gallery.presenter;

import c.b.a.k;

/**
 * Gives the framework the view state that queues and replays UnsplashView commands.
 */
public class UnsplashViewStateFactory extends k {
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new UnsplashViewState();
    }
}
