package colorlayer.presenter;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.ArrayList;
import java.util.List;

import c.b.a.e_2;
import c.b.a.h_2;

// Creates the fragment's presenter and injects it into the fragment's "presenter" field.
public class ColorLayerPresenterFactory extends h_2<ColorLayerBottomFragment> {
    /**
     * Binding under the "_presenter" tag. Both overrides cast the target, so any other type throws
     * ClassCastException.
     */
    public class PresenterBinding
            extends c.b.a.l.a_2 {

        public PresenterBinding() {
            super("_presenter", null, ColorLayerPresenter.class);
        }

        /**
         * Returns a new presenter on every call. The target is cast but not otherwise used.
         */
        @Override
        public e_2 a(Object delegate) {
            ColorLayerBottomFragment target = (ColorLayerBottomFragment) delegate;
            return new ColorLayerPresenter();
        }

        @Override
        public void a(Object delegate, e_2 presenter) {
            ColorLayerBottomFragment target = (ColorLayerBottomFragment) delegate;
            target.presenter = (ColorLayerPresenter) presenter;
        }
    }

    @Override
    public List<c.b.a.l.a_2<ColorLayerBottomFragment>> a() {
        // Capacity 1 matches the single binding added.
        List<c.b.a.l.a_2<ColorLayerBottomFragment>> binders =
                new ArrayList<c.b.a.l.a_2<ColorLayerBottomFragment>>(1);

        binders.add(new PresenterBinding());
        return binders;
    }
}
