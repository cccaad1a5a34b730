/*
 * Gives the MVP library one presenter binding for TipFragment. providePresenter creates a fresh
 * TipPresenter on each call, and bind stores that presenter in the fragment's presenter field.
 */
package c.g.a.tip;

import com.arellomobile.mvp.PresenterBinder;

import com.norvero.core.ui.tipFragment.TipFragment;

import java.util.ArrayList;
import java.util.List;

public class TipPresenterBinder extends PresenterBinder<TipFragment> {

  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<TipFragment>> getPresenterFields() {
    ArrayList<com.arellomobile.mvp.presenter.PresenterField<TipFragment>> binders = new ArrayList<>(1);
    binders.add(new TipPresenterBinding());
    return binders;
  }

  public class TipPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
    public TipPresenterBinding() {
      // The "_presenter" tag names the TipFragment field set by bind.
      super("_presenter", null, TipPresenter.class);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
      TipFragment target = (TipFragment) delegate;
      // Constructing the presenter reads AppHolder.component in a field initializer, so the
      // component must be set first.
      return new TipPresenter();
    }

    /**
     * Both casts throw ClassCastException if the delegate is not a TipFragment or the presenter is
     * not a TipPresenter.
     */
    @Override
    public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
      ((TipFragment) delegate).presenter = (TipPresenter) presenter;
    }
  }
}
