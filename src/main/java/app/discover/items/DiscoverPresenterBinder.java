/*
 * Moxy binder for DiscoverScreenFragment: it reports one presenter field, tagged _presenter, whose
 * binding creates a DiscoverPresenter and assigns it to the fragment's presenter field.
 */
package app.discover.items;

import com.arellomobile.mvp.MvpPresenter;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPresenterBinder extends PresenterBinder<DiscoverScreenFragment> {
    @Override
    public List<PresenterField<DiscoverScreenFragment>> getPresenterFields() {
        ArrayList<PresenterField<DiscoverScreenFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object targetFragment) {
            return new DiscoverPresenter();
        }

        @Override
        public void bind(Object targetFragment, MvpPresenter presenter) {
            ((DiscoverScreenFragment) targetFragment).presenter = (DiscoverPresenter) presenter;
        }
    }
}
