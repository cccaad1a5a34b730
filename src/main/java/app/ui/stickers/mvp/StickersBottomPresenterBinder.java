/*
 * Lets the MVP library create and inject the stickers fragment's presenter: getPresenterFields
 * returns one field description, whose providePresenter builds a new StickersPresenter and whose
 * bind stores it in the fragment's presenter field.
 */
package app.ui.stickers.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

import java.util.ArrayList;
import java.util.List;

public class StickersBottomPresenterBinder extends PresenterBinder<StickersBottomFragment> {

    @Override
    public List<PresenterField<StickersBottomFragment>> getPresenterFields() {
        // Capacity one matches the single presenter field described.
        List<PresenterField<StickersBottomFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The field name must match the fragment's presenter field that the two-argument bind
            // writes.
            super("_presenter", null, StickersPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            // Ignores the delegate; the presenter fetches its editor from the application
            // component itself.
            return new StickersPresenter();
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            ((StickersBottomFragment) delegate).presenter = (StickersPresenter) presenter;
        }
    }
}
