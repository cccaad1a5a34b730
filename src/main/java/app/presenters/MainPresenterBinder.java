/*
 * Tells the MVP library how to create MainPresenter for MainActivity and where to store it.
 * getPresenterFields returns a single binding: the library calls its providePresenter to build a
 * new MainPresenter, then bind to write that presenter into the activity's presenter field. The
 * object passed to bind must be a MainActivity, or the cast throws ClassCastException.
 */
package app.presenters;

import com.arellomobile.mvp.PresenterBinder;

import com.norvero.texta.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterBinder extends PresenterBinder<MainActivity> {

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterBinding() {
            super("_presenter", null, MainPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object activity) {
            return new MainPresenter();
        }

        @Override
        public void bind(Object activity, com.arellomobile.mvp.MvpPresenter presenter) {
            ((MainActivity) activity).presenter = (MainPresenter) presenter;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MainActivity>> getPresenterFields() {
        ArrayList binders = new ArrayList(1);
        binders.add(new PresenterBinding());
        return binders;
    }
}
