package app.ui.stickers.mvp;

import c.b.a.e_2;
import c.b.a.h_2;
import c.b.a.l.a_2;

import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for the stickers bottom fragment.
 */
public class StickersBottomPresenterBinder extends h_2<StickersBottomFragment> {

    @Override
    public List<a_2<StickersBottomFragment>> a() {
        List<a_2<StickersBottomFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends a_2 {
        public PresenterBinding() {
            // The field name must match the fragment's presenter field that the two-argument a
            // writes.
            super("_presenter", null, StickersPresenter.class);
        }

        @Override
        public e_2 a(Object obj) {
            // Each call creates a new presenter rather than reusing one.
            return new StickersPresenter();
        }

        @Override
        public void a(Object obj, e_2 presenter) {
            ((StickersBottomFragment) obj).presenter = (StickersPresenter) presenter;
        }
    }
}
