/*
 * Tells the MVP library how to supply the crop screen fragment's presenter. It returns one field
 * binding, which creates a new CropPresenter when asked and stores it into the fragment's
 * presenter field.
 */
package app.crop;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

import java.util.ArrayList;
import java.util.List;

public class CropPresenterBinder extends com.arellomobile.mvp.PresenterBinder<CropScreenFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CropScreenFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<CropScreenFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new CropPresenterBinding());
        return presenterFields;
    }

    public class CropPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public CropPresenterBinding() {
            // Registers the binding under the tag "_presenter", typed as CropPresenter.
            super("_presenter", null, CropPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object instance) {
            return new CropPresenter();
        }

        @Override
        public void bind(Object instance, com.arellomobile.mvp.MvpPresenter presenter) {
            ((CropScreenFragment) instance).presenter = (CropPresenter) presenter;
        }
    }
}
