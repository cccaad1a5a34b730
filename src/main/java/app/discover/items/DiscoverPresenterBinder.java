package app.discover.items;

import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the presenter library to create a DiscoverPresenter and put it into the fragment's
 * presenter field.
 */
public class DiscoverPresenterBinder extends c.b.a.h_2<DiscoverScreenFragment> {
    @Override
    public List<c.b.a.l.a_2<DiscoverScreenFragment>> a() {
        ArrayList<c.b.a.l.a_2<DiscoverScreenFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends c.b.a.l.a_2 {
        public PresenterBinding() {
            // "_presenter" is the key this binding is registered under.
            super("_presenter", null, DiscoverPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object targetFragment) {
            return new DiscoverPresenter();
        }

        @Override
        public void a(Object targetFragment, c.b.a.e_2 presenter) {
            ((DiscoverScreenFragment) targetFragment).presenter = (DiscoverPresenter) presenter;
        }
    }
}
