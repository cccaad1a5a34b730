package c.g.a.tip;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Returns a new TipViewState on every call to getViewState.
 */
public class TipViewStateProvider extends ViewStateProvider {

    /**
     * Nothing is cached, so no command history is shared between calls.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new TipViewState();
    }
}
