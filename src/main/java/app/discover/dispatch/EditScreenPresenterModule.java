package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

import java.util.ArrayList;
import java.util.List;

import c.b.a.e_2;
import c.b.a.h_2;
import c.b.a.l.a_2;

public class EditScreenPresenterModule extends h_2<EditTextScreenFragment> {

    @Override
    public List<a_2<EditTextScreenFragment>> a() {
        List<a_2<EditTextScreenFragment>> binders = new ArrayList<>(1);
        binders.add(new EditScreenPresenterProvider());
        return binders;
    }

    public class EditScreenPresenterProvider extends a_2 {

        public EditScreenPresenterProvider() {
            // The "_presenter" tag and class given here must match the presenter type created and
            // cast below.
            super("_presenter", null, EditScreenPresenter.class);
        }

        @Override
        public e_2 a(Object forFragment) {
            return new EditScreenPresenter();
        }

        /**
         * Both casts throw ClassCastException if they get another fragment or presenter type.
         */
        @Override
        public void a(Object forFragment, e_2 presenter) {
            ((EditTextScreenFragment) forFragment).presenter = ((EditScreenPresenter) presenter);
        }
    }
}
