package app.presenters.editscreen;

/**
 * Supplies the view state proxy for the edit screen.
 */
public class EditScreenPresenterProvider extends c.b.a.k {
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new BrushContourPresenter();
    }
}
