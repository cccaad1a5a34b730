package app.gallery.selection;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for GalleryFragment; the list always holds exactly one entry.
 */
public class GalleryPresenterBinder extends com.arellomobile.mvp.PresenterBinder<GalleryFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<GalleryFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<GalleryFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }

    /**
     * Registered under the tag "_presenter"; providePresenter(Object) builds the instance and
     * bind(Object, MvpPresenter) stores it into GalleryFragment.presenter.
     */
    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("_presenter", null, GalleryPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            // The fragment is not used; every call returns a new GalleryPresenter.
            return new GalleryPresenter();
        }

        @Override
        public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            ((GalleryFragment) delegate).presenter = (GalleryPresenter) presenter;
        }
    }
}
