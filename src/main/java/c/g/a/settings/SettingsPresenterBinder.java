/*
 * Tells the MVP library how to create and inject a SettingsFragment's presenter.
 * getPresenterFields returns one binding, which builds a new SettingsPresenter and assigns it to
 * the fragment's presenter field.
 */
package c.g.a.settings;

import com.arellomobile.mvp.MvpPresenter;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends PresenterBinder<com.norvero.core.ui.settings.SettingsFragment> {

  @Override
  public List<PresenterField<com.norvero.core.ui.settings.SettingsFragment>> getPresenterFields() {
    // The capacity of 1 fits the single binding added next.
    ArrayList<PresenterField<com.norvero.core.ui.settings.SettingsFragment>> binders = new ArrayList<>(1);
    binders.add(new SettingsPresenterBinding());
    return binders;
  }

  public class SettingsPresenterBinding extends PresenterField {

    public SettingsPresenterBinding() {
      // The "_presenter" tag must match the fragment field that bind assigns.
      super("_presenter", null, SettingsPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      com.norvero.core.ui.settings.SettingsFragment target = (com.norvero.core.ui.settings.SettingsFragment) delegate;
      // Each call constructs a new SettingsPresenter, so AppHolder.component must already be set.
      return new SettingsPresenter();
    }

    /**
     * A delegate that is not a SettingsFragment, or a presenter of another type, makes the cast
     * throw ClassCastException.
     */
    @Override
    public void bind(Object delegate, MvpPresenter presenter) {
      ((com.norvero.core.ui.settings.SettingsFragment) delegate).presenter = (SettingsPresenter) presenter;
    }
  }

}
