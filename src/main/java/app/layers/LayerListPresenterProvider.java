package app.layers;

import com.norvero.texta.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a single presenter factory for LayerListFragment, under the "_presenter" tag.
 */
public class LayerListPresenterProvider extends c.b.a.h_2<LayerListFragment> {
  
  @Override
  public List<c.b.a.l.a_2<LayerListFragment>> a() {
    ArrayList<c.b.a.l.a_2<LayerListFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterFactory());
    return presenters;
  }
  
  public class PresenterFactory extends c.b.a.l.a_2 {
    public PresenterFactory() {
      super("_presenter", null, LayerListPresenter.class);
    }
    
    @Override
    public c.b.a.e_2 a(Object delegateView) {
      return new LayerListPresenter();
    }
    
    @Override
    public void a(Object delegateView, c.b.a.e_2 presenter) {
      ((LayerListFragment) delegateView).presenter = (LayerListPresenter) presenter;
    }
  }
}
