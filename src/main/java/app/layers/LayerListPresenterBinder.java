/*
 * Moxy presenter binder for LayerListFragment. It lists one presenter field tagged "_presenter".
 * That field's factory creates a new LayerListPresenter, and its bind step stores the presenter in
 * the fragment's presenter field.
 */
package app.layers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.norvero.texta.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

public class LayerListPresenterBinder extends PresenterBinder<LayerListFragment> {
  
  @Override
  public List<PresenterField<LayerListFragment>> getPresenterFields() {
    // Capacity 1 matches the single field added.
    ArrayList<PresenterField<LayerListFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterFactory());
    return presenters;
  }
  
  public class PresenterFactory extends PresenterField {
    public PresenterFactory() {
      super("_presenter", null, LayerListPresenter.class);
    }
    
    @Override
    public MvpPresenter providePresenter(Object delegateView) {
      return new LayerListPresenter();
    }
    
    @Override
    public void bind(Object delegateView, MvpPresenter presenter) {
      ((LayerListFragment) delegateView).presenter = (LayerListPresenter) presenter;
    }
  }
}
