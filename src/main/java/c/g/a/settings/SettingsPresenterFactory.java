package c.g.a.settings;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterFactory extends c.b.a.h_2<com.norvero.core.ui.settings.SettingsFragment> {

  @Override
  public List<c.b.a.l.a_2<com.norvero.core.ui.settings.SettingsFragment>> a() {
    // Exactly one binding exists, so the list is sized to one.
    ArrayList<c.b.a.l.a_2<com.norvero.core.ui.settings.SettingsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new SettingsPresenterBinding());
    return presenters;
  }

  public class SettingsPresenterBinding extends c.b.a.l.a_2 {

    public SettingsPresenterBinding() {
      // The "_presenter" tag must match the fragment field that the second a method assigns.
      super("_presenter", null, SettingsPresenter.class);
    }

    @Override
    public c.b.a.e_2 a(Object object) {
      // The cast fails with ClassCastException if the binding is applied to anything but a
      // SettingsFragment; the target is otherwise unused.
      com.norvero.core.ui.settings.SettingsFragment target = (com.norvero.core.ui.settings.SettingsFragment) object;
      return new SettingsPresenter();
    }

    @Override
    public void a(Object object, c.b.a.e_2 presenter) {
      ((com.norvero.core.ui.settings.SettingsFragment) object).presenter = (SettingsPresenter) presenter;
    }
  }

}
