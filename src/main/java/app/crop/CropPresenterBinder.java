package app.crop;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the crop presenter and injects it into the fragment's presenter field.
 */
public class CropPresenterBinder extends c.b.a.h_2<CropScreenFragment> {

    @Override
    public List<c.b.a.l.a_2<CropScreenFragment>> a() {
        ArrayList<c.b.a.l.a_2<CropScreenFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CropPresenterBinding());
        return presenters;
    }

    public class CropPresenterBinding extends c.b.a.l.a_2 {

        public CropPresenterBinding() {
            // Field name and presenter class identify the binding for the fragment's presenter.
            super("_presenter", null, CropPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object instance) {
            CropScreenFragment fragment = (CropScreenFragment) instance;
            return new CropPresenter();
        }

        @Override
        public void a(Object instance, c.b.a.e_2 presenter) {
            ((CropScreenFragment) instance).presenter = (CropPresenter) presenter;
        }
    }
}
