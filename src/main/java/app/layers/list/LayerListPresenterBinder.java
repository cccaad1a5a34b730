/*
 * Lets the MVP library create a LayerListPresenter and store it in the fragment's presenter field.
 * getPresenterFields returns a single field binder; providePresenter builds a new presenter with
 * no arguments, and bind casts the view to the fragment and assigns it.
 */
package app.layers.list;

import com.norvero.core.ui.layerList.LayerListFragment;

import java.util.ArrayList;
import java.util.List;

public class LayerListPresenterBinder extends com.arellomobile.mvp.PresenterBinder<LayerListFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LayerListFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<LayerListFragment>> output = new ArrayList<>(1);
        output.add(new PresenterFieldBinder());
        return output;
    }

    public class PresenterFieldBinder extends com.arellomobile.mvp.presenter.PresenterField {
        /**
         * Declares one presenter field named _presenter of type LayerListPresenter;
         * getPresenterFields returns only this one.
         */
        public PresenterFieldBinder() { super("_presenter", null, LayerListPresenter.class); }

        /**
         * Each call makes a new LayerListPresenter, whose constructor reads the editor from the
         * app-wide component, so that component must exist by then.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object view) { return new LayerListPresenter(); }

        @Override
        public void bind(Object view, com.arellomobile.mvp.MvpPresenter presenter) {
            ((LayerListFragment) view).presenter = (LayerListPresenter) presenter;
        }
    }
}
