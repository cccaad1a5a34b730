/*
 * Registers the eraser panel's presenter with the com.arellomobile.mvp binder. getPresenterFields
 * returns a one-element list whose field creates a new EraserPresenter when asked, and bind then
 * stores the presenter it is handed in the fragment's presenter field.
 */
package app.editor.eraser;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class EraserPresenterBinder extends PresenterBinder<EraserBottomFragment> {

    @Override
    public List<PresenterField<EraserBottomFragment>> getPresenterFields() {
        List<PresenterField<EraserBottomFragment>> binders = new ArrayList<>(1);
        binders.add(new EraserPresenterProvider());
        return binders;
    }

    public class EraserPresenterProvider extends PresenterField<EraserBottomFragment> {

        public EraserPresenterProvider() {
            // The tag "_presenter" and EraserPresenter.class describe this field to the library.
            super("_presenter", null, EraserPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(EraserBottomFragment forFragment) {
            // Each call builds a fresh presenter, and the fragment argument is not read.
            return new EraserPresenter();
        }

        /**
         * The cast throws ClassCastException if it gets another presenter type.
         */
        @Override
        public void bind(EraserBottomFragment forFragment, MvpPresenter presenter) {
            forFragment.presenter = (EraserPresenter) presenter;
        }
    }
}
