package app.masks.panel;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the fragment with one presenter, stored in its presenter field.
 */
public class MasksBottomFragmentBinder extends c.b.a.h_2<MasksBottomFragment> {

    @Override
    public List<c.b.a.l.a_2<MasksBottomFragment>> a() {
        // Capacity 1 because exactly one presenter provider is added.
        ArrayList<c.b.a.l.a_2<MasksBottomFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterProvider());
        return presenters;
    }

    public class PresenterProvider extends c.b.a.l.a_2<MasksBottomFragment> {

        public PresenterProvider() {
            // The tag and the presenter class identify this presenter to the base class.
            super("_presenter", null, MasksBottomPresenter.class);
        }

        @Override
        public MasksBottomPresenter a(MasksBottomFragment fragment) {
            // A new presenter is made each time; the fragment argument is not used.
            return new MasksBottomPresenter();
        }

        @Override
        public void a(MasksBottomFragment fragment, c.b.a.e_2 presenter) {
            // The presenter is cast here, so it must be a MasksBottomPresenter.
            fragment.presenter = (MasksBottomPresenter) presenter;
        }
    }
}
