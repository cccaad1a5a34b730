package app.discover.items;

/**
 * Supplies the view state that is used with the discover view.
 */
public class DiscoverPresenterFactory extends c.b.a.k {
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new DiscoverViewState();
    }
}
