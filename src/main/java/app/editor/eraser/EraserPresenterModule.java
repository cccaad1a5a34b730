package app.editor.eraser;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

import java.util.ArrayList;
import java.util.List;

import c.b.a.e_2;
import c.b.a.h_2;
import c.b.a.l.a_2;

public class EraserPresenterModule extends h_2<EraserBottomFragment> {

    @Override
    public List<a_2<EraserBottomFragment>> a() {
        List<a_2<EraserBottomFragment>> binders = new ArrayList<>(1);
        binders.add(new EraserPresenterProvider());
        return binders;
    }

    public class EraserPresenterProvider extends a_2 {

        public EraserPresenterProvider() {
            // The "_presenter" tag and class given here must match the presenter type created and
            // cast below.
            super("_presenter", null, EraserPresenter.class);
        }

        @Override
        public e_2 a(Object forFragment) {
            return new EraserPresenter();
        }

        /**
         * Both casts throw ClassCastException if they get another fragment or presenter type.
         */
        @Override
        public void a(Object forFragment, e_2 presenter) {
            ((EraserBottomFragment) forFragment).presenter = ((EraserPresenter) presenter);
        }
    }
}
