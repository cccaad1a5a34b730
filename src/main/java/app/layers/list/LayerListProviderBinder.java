package app.layers.list;

/**
 * Supplies a new LayerListPresenter2 instance on each call.
 */
public class LayerListProviderBinder extends c.b.a.k {
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new LayerListPresenter2();
    }
}
