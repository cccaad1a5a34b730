/*
 * Gives Moxy a new DiscoverViewState for the discover screen each time getViewState is called.
 */
package app.discover.items;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DiscoverViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DiscoverViewState();
    }
}
