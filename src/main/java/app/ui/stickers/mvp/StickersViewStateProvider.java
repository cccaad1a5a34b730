/*
 * Gives the MVP library a fresh StickersViewState each time it asks for the stickers view state.
 */
package app.ui.stickers.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class StickersViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StickersViewState();
    }
}
