package app.layers.list;

import com.norvero.core.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a single binder that creates a LayerListPresenter and stores it in the fragment's
 * presenter field.
 */
public class LayerListPresenterBinder extends c.b.a.h_2<LayerListFragment> {
    @Override
    public List<c.b.a.l.a_2<LayerListFragment>> a() {
        ArrayList<c.b.a.l.a_2<LayerListFragment>> output = new ArrayList<>(1);
        output.add(new PresenterFieldBinder());
        return output;
    }

    public class PresenterFieldBinder extends c.b.a.l.a_2 {
        /**
         * The field is named by "_presenter" together with the LayerListPresenter class.
         */
        public PresenterFieldBinder() { super("_presenter", null, LayerListPresenter.class); }

        /**
         * Every call creates a new presenter.
         */
        @Override
        public c.b.a.e_2 a(Object view) { return new LayerListPresenter(); }

        @Override
        public void a(Object view, c.b.a.e_2 presenter) {
            ((LayerListFragment) view).presenter = (LayerListPresenter) presenter;
        }
    }
}
