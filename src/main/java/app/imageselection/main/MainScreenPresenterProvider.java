package app.imageselection.main;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binder for MainScreenFragment.
 */
public class MainScreenPresenterProvider extends c.b.a.h_2<MainScreenFragment> {
    @Override
    public List<c.b.a.l.a_2<MainScreenFragment>> a() {
        List<c.b.a.l.a_2<MainScreenFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterBinder());

        return presenterBinders;
    }

    /**
     * Creates the presenter under the "_presenter" tag and writes it into the fragment's presenter
     * field.
     */
    public class PresenterBinder extends c.b.a.l.a_2<MainScreenFragment> {

        public PresenterBinder() {
            super("_presenter", null, MainScreenPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(final MainScreenFragment fragment) {
            // The fragment argument is unused; each presenter is built fresh without fragment
            // state.
            return new MainScreenPresenter();
        }

        @Override
        public void a(MainScreenFragment fragment, c.b.a.e_2 presenter) {
            // The cast assumes the framework passes back the instance created by the method above.
            fragment.presenter = (MainScreenPresenter) presenter;
        }
    }

}
