/*
 * Lists the image sources shown as tabs, and declaration order sets both the pager's page order
 * and each tab's page index through ordinal().
 */
package app.imageselection.main;

import androidx.fragment.app.Fragment;

import com.norvero.texta.R;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

public enum SourceTab {
    GALLERY(R.id.galleryBtn, GalleryFragment.class),
    UNSPLASH(R.id.unsplashBtn, UnsplashFragment.class);

    /**
     * Created by PagesAdapter through AppUtils.newFragment when the tab's page is built.
     */
    public Class<? extends Fragment> fragmentClass;

    SourceTab(int btnId, Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
