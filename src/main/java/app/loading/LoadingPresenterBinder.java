/*
 * Tells the MVP library how to supply the presenter of a LoadingFragment: getPresenterFields
 * returns a one-element list, whose binding builds a LoadingPresenter in providePresenter and
 * stores it in the fragment's presenter field in bind.
 */
package app.loading;

import com.norvero.core.ui.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for LoadingFragment: the PresenterBinding below.
 */
public class LoadingPresenterBinder extends com.arellomobile.mvp.PresenterBinder<LoadingFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LoadingFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LoadingFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterBinding() {

            super("_presenter", null, LoadingPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object fragment) {
            // The fragment argument is not read; every call yields a new presenter with no state
            // of its own.
            return new LoadingPresenter();
        }

        @Override
        public void bind(Object fragment, com.arellomobile.mvp.MvpPresenter presenter) {
            ((LoadingFragment) fragment).presenter = (LoadingPresenter) presenter;
        }

    }

}
