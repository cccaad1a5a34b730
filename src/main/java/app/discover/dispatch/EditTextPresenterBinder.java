/*
 * Registers one presenter field for the edit-text fragment with the com.arellomobile.mvp binder.
 * getPresenterFields returns a one-element list whose binding builds a fresh EditTextPresenter on
 * request and then writes it into the fragment's presenter field.
 */
package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class EditTextPresenterBinder extends PresenterBinder<EditTextScreenFragment> {

    @Override
    public List<PresenterField<EditTextScreenFragment>> getPresenterFields() {
        List<PresenterField<EditTextScreenFragment>> binders = new ArrayList<>(1);
        binders.add(new EditTextPresenterBinding());
        return binders;
    }

    public class EditTextPresenterBinding extends PresenterField {

        public EditTextPresenterBinding() {
            // The tag "_presenter" and EditTextPresenter.class describe this field to the library.
            super("_presenter", null, EditTextPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object forFragment) {
            return new EditTextPresenter();
        }

        /**
         * Both arguments are cast, so this expects an EditTextScreenFragment and a presenter made
         * by providePresenter.
         */
        @Override
        public void bind(Object forFragment, MvpPresenter presenter) {
            ((EditTextScreenFragment) forFragment).presenter = ((EditTextPresenter) presenter);
        }
    }
}
