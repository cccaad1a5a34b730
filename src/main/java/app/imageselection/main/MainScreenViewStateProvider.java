/*
 * Hands the MVP library a new MainScreenViewState whenever it asks for one, so presenter calls are
 * queued and replayed.
 */
package app.imageselection.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainScreenViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new MainScreenViewState();
    }
}
