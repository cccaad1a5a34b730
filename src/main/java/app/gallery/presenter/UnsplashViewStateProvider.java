/*
 * Gives the MVP library a fresh UnsplashViewState each time it asks for a view state.
 */
package app.gallery.presenter;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class UnsplashViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new UnsplashViewState();
    }
}
