package app.loading;

import com.norvero.core.ui.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for LoadingFragment: the PresenterFactory below.
 */
public class LoadingPresenterProvider extends com.arellomobile.mvp.PresenterBinder<LoadingFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LoadingFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LoadingFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterFactory());
        return binders;
    }

    public class PresenterFactory extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterFactory() {

            super("_presenter", null, LoadingPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegateProvider) {
            LoadingFragment target = ((LoadingFragment) delegateProvider);
            return new LoadingPresenter();
        }

        @Override
        public void bind(Object delegateProvider, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast fails for any presenter other than a LoadingPresenter.
            LoadingFragment target = ((LoadingFragment) delegateProvider);
            target.presenter = (LoadingPresenter) presenter;
        }

    }

}
