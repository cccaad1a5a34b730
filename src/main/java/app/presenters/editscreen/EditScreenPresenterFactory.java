package app.presenters.editscreen;

import com.norvero.texta.ui.editScreen.EditScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for EditScreenFragment.
 */
public class EditScreenPresenterFactory extends c.b.a.h_2<EditScreenFragment> {

    public class EditScreenPresenterBinding extends c.b.a.l.a_2 {
        public EditScreenPresenterBinding() {
            // "_presenter" names the fragment field that receives the presenter.
            super("_presenter", null, EditScreenPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object obj) {
            EditScreenFragment editScreenFragment = (EditScreenFragment) obj;
            // A new presenter is created each time; the fragment argument is unused.
            return new EditScreenPresenter();
        }

        @Override
        public void a(Object obj, c.b.a.e_2 presenter) {
            ((EditScreenFragment) obj).presenter = (EditScreenPresenter) presenter;
        }
    }

    @Override
    public List<c.b.a.l.a_2<EditScreenFragment>> a() {
        // Capacity of 1 matches the single binding.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new EditScreenPresenterBinding());
        return arrayList;
    }
}
