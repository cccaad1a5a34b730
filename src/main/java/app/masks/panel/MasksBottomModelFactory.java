package app.masks.panel;

/**
 * Factory that creates the view state for the masks bottom panel.
 */
public class MasksBottomModelFactory extends c.b.a.k {

    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new MasksBottomViewState();
    }
}
