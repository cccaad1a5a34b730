/*
 * Tells the MVP library how to give the bottom masks fragment its presenter. getPresenterFields
 * returns a single field descriptor, on which the library calls providePresenter to create a new
 * MasksBottomPresenter and then bind to store it in the fragment's presenter field.
 */
package app.masks.panel;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MasksBottomFragmentBinder extends PresenterBinder<MasksBottomFragment> {

    @Override
    public List<PresenterField<MasksBottomFragment>> getPresenterFields() {
        ArrayList<PresenterField<MasksBottomFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends PresenterField<MasksBottomFragment> {

        public PresenterProvider() {
            super("_presenter", null, MasksBottomPresenter.class);
        }

        @Override
        public MasksBottomPresenter providePresenter(MasksBottomFragment fragment) {
            return new MasksBottomPresenter();
        }

        @Override
        public void bind(MasksBottomFragment fragment, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is the one providePresenter created.
            fragment.presenter = (MasksBottomPresenter) presenter;
        }
    }
}
