/*
 * The MVP library calls getViewState to get the main screen's command-recording state, and each
 * call returns a new instance.
 */
package app.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies MainViewState as the view state.
 */
public class MainViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}
