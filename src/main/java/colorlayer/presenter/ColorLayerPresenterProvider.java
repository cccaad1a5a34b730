package colorlayer.presenter;

/**
 * Each call returns a new ColorLayerViewState, so no instance is shared.
 */
public class ColorLayerPresenterProvider extends c.b.a.k {

    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new ColorLayerViewState();
    }

}
