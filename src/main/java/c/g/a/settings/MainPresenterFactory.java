package c.g.a.settings;

/**
 * Supplies a fresh MainPresenter each time a is called; nothing is cached here.
 */
public class MainPresenterFactory extends c.b.a.k {

  @Override
  public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
    return new MainPresenter();
  }
}
