package app.presenters;

import c.b.a.h_2;

import com.norvero.texta.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for MainActivity.
 */
public class MainPresenterFactory extends h_2<MainActivity> {

    public class PresenterBinding extends c.b.a.l.a_2 {

        public PresenterBinding() {
            // "_presenter" names the activity field that receives the presenter.
            super("_presenter", null, MainPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object obj) {
            MainActivity mainActivity = (MainActivity) obj;
            // The activity argument is not used; every call makes a new presenter.
            return new MainPresenter();
        }

        @Override
        public void a(Object obj, c.b.a.e_2 presenter) {
            ((MainActivity) obj).presenter = (MainPresenter) presenter;
        }
    }

    @Override
    public List<c.b.a.l.a_2<MainActivity>> a() {
        // Capacity of 1 matches the single binding.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
