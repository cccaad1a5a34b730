/*
 * Tells the MVP library how to create the screen's presenter and store it in the fragment. It
 * declares one presenter field, tagged "_presenter", whose binding builds a new UnsplashPresenter
 * and assigns it to the fragment's presenter field.
 */
package app.gallery.presenter;

import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

import java.util.ArrayList;
import java.util.List;

public class UnsplashPresenterBinder extends com.arellomobile.mvp.PresenterBinder<UnsplashFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<UnsplashFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<UnsplashFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("_presenter", null, UnsplashPresenter.class);
        }


        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegateObject) {
            return new UnsplashPresenter();
        }

        @Override
        public void bind(Object delegateObject, com.arellomobile.mvp.MvpPresenter presenter) {
            // The delegate object is cast to the fragment, so this binding works only for
            // UnsplashFragment instances.
            UnsplashFragment fragment = (UnsplashFragment)delegateObject;
            fragment.presenter = (UnsplashPresenter)presenter;
        }
    }
}
