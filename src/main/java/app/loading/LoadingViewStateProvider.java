package app.loading;

/**
 * Pairs LoadingView with LoadingViewState, which records no commands of its own.
 */
public class LoadingViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    /**
     * Returns a new LoadingViewState on every call.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new LoadingViewState();
    }
}
