package app.crop;

/**
 * Provides the view-state proxy that presenters of this screen send their view calls through.
 */
public class CropPresenterFactory extends c.b.a.k {

    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new CropPresenterMulti();
    }
}
