/*
 * Each getViewState call returns a new GalleryViewState; no instance is cached or shared between
 * calls.
 */
package app.gallery.selection;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class GalleryViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new GalleryViewState();
    }
}
