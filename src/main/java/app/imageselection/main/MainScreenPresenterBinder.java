/*
 * Tells the MVP library how to create and inject the presenter for MainScreenFragment. A single
 * PresenterField builds a new MainScreenPresenter in providePresenter, and bind writes it into the
 * fragment's presenter field.
 */
package app.imageselection.main;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter field for MainScreenFragment.
 */
public class MainScreenPresenterBinder extends com.arellomobile.mvp.PresenterBinder<MainScreenFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MainScreenFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MainScreenFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());

        return presenterFields;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<MainScreenFragment> {

        public PresenterBinding() {
            // Passes the field tag, a null presenter id and the presenter class to the base
            // constructor.
            super("_presenter", null, MainScreenPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(final MainScreenFragment fragment) {
            return new MainScreenPresenter();
        }

        @Override
        public void bind(MainScreenFragment fragment, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a MainScreenPresenter.
            fragment.presenter = (MainScreenPresenter) presenter;
        }
    }

}
