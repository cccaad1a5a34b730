package app.layers;

/**
 * Returns a new LayerListViewState as the view-state for this view.
 */
public class LayerListMvpDelegate extends c.b.a.k {
  @Override
  public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
    return new LayerListViewState();
  }
}
