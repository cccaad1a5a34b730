package app.gallery.selection;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter factory for GalleryFragment; the list always holds exactly one entry.
 */
public class GalleryPresenterBinder extends c.b.a.h_2<GalleryFragment> {
    @Override
    public List<c.b.a.l.a_2<GalleryFragment>> a() {
        ArrayList<c.b.a.l.a_2<GalleryFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new GalleryPresenterFactory());
        return arrayList;
    }

    /**
     * Registered under the tag "_presenter"; a(Object) builds the instance and a(Object, e_2)
     * stores it into GalleryFragment.presenter.
     */
    public class GalleryPresenterFactory extends c.b.a.l.a_2 {
        public GalleryPresenterFactory() {
            super("_presenter", null, GalleryPresenter.class);
        }

        @Override
        public c.b.a.e_2 a(Object obj) {
            GalleryFragment galleryFragment = (GalleryFragment) obj;
            // The fragment is cast but not used; every call returns a new GalleryPresenter.
            return new GalleryPresenter();
        }

        @Override
        public void a(Object obj, c.b.a.e_2 presenter) {
            ((GalleryFragment) obj).presenter = (GalleryPresenter) presenter;
        }
    }
}
