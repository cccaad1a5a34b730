package c.g.a.tip;

import c.b.a.h_2;

import com.norvero.core.ui.tipFragment.TipFragment;

import java.util.ArrayList;
import java.util.List;

public class TipPresenterFactory extends h_2<TipFragment> {

  @Override
  public List<c.b.a.l.a_2<TipFragment>> a() {
    // One binding only, hence the initial capacity of one.
    ArrayList<c.b.a.l.a_2<TipFragment>> presenters = new ArrayList<>(1);
    presenters.add(new TipPresenterBinding());
    return presenters;
  }

  public class TipPresenterBinding extends c.b.a.l.a_2 {
    public TipPresenterBinding() {
      // The "_presenter" tag names the TipFragment field set by the second a method.
      super("_presenter", null, TipPresenter.class);
    }

    @Override
    public c.b.a.e_2 a(Object object) {
      // Casting fails unless the target is a TipFragment; the result is unused.
      TipFragment target = (TipFragment) object;
      return new TipPresenter();
    }

    @Override
    public void a(Object object, c.b.a.e_2 presenter) {
      ((TipFragment) object).presenter = (TipPresenter) presenter;
    }
  }
}
