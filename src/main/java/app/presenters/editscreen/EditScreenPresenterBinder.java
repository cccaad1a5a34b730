/*
 * Tells the MVP library how to create EditScreenPresenter for EditScreenFragment and where to put
 * it. getPresenterFields returns one binding. Its providePresenter builds a new
 * EditScreenPresenter, which reads the shared editor as it is constructed. Its bind casts the
 * fragment and presenter and stores the presenter in the fragment's presenter field, so a fragment
 * of another class throws ClassCastException.
 */
package app.presenters.editscreen;

import com.norvero.texta.ui.editScreen.EditScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class EditScreenPresenterBinder extends com.arellomobile.mvp.PresenterBinder<EditScreenFragment> {

    public class EditScreenPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public EditScreenPresenterBinding() {
            super("_presenter", null, EditScreenPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object fragment) {
            return new EditScreenPresenter();
        }

        @Override
        public void bind(Object fragment, com.arellomobile.mvp.MvpPresenter presenter) {
            ((EditScreenFragment) fragment).presenter = (EditScreenPresenter) presenter;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EditScreenFragment>> getPresenterFields() {
        ArrayList fields = new ArrayList(1);
        fields.add(new EditScreenPresenterBinding());
        return fields;
    }
}
