/*
 * Tells the MVP library how ColorLayerBottomFragment gets its presenter. getPresenterFields
 * returns a list holding one PresenterBinding, which both creates the presenter and stores it on
 * the fragment.
 */
package colorlayer.presenter;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

// Creates the fragment's presenter and injects it into the fragment's "presenter" field.
public class ColorLayerPresenterBinder extends PresenterBinder<ColorLayerBottomFragment> {
    public class PresenterBinding
            extends PresenterField {

        public PresenterBinding() {
            // The field is registered under the tag "_presenter" for the ColorLayerPresenter
            // class.
            super("_presenter", null, ColorLayerPresenter.class);
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            ColorLayerBottomFragment target = (ColorLayerBottomFragment) delegate;
            // A non-fragment delegate fails the cast above. The new presenter takes its editor
            // from AppHolder, not from the fragment.
            return new ColorLayerPresenter();
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            ColorLayerBottomFragment target = (ColorLayerBottomFragment) delegate;
            // The presenter passed in must be a ColorLayerPresenter or this cast throws.
            target.presenter = (ColorLayerPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<ColorLayerBottomFragment>> getPresenterFields() {
        List<PresenterField<ColorLayerBottomFragment>> binders =
                new ArrayList<PresenterField<ColorLayerBottomFragment>>(1);

        binders.add(new PresenterBinding());
        return binders;
    }
}
