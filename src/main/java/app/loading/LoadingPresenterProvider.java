package app.loading;

import com.norvero.core.ui.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding for LoadingFragment: the PresenterFactory below.
 */
public class LoadingPresenterProvider extends c.b.a.h_2<LoadingFragment> {

    @Override
    public List<c.b.a.l.a_2<LoadingFragment>> a() {
        List<c.b.a.l.a_2<LoadingFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterFactory());
        return binders;
    }

    public class PresenterFactory extends c.b.a.l.a_2 {

        public PresenterFactory() {

            super("_presenter", null, LoadingPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object delegateProvider) {
            LoadingFragment target = ((LoadingFragment) delegateProvider);
            return new LoadingPresenter();
        }

        @Override
        public void a(Object delegateProvider, c.b.a.e_2 presenter) {
            // The cast fails for any presenter other than a LoadingPresenter.
            LoadingFragment target = ((LoadingFragment) delegateProvider);
            target.presenter = (LoadingPresenter) presenter;
        }

    }

}
