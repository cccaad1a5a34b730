package app.loading;

public class LoadingPresenterLoader extends com.arellomobile.mvp.ViewStateProvider {

    /**
     * Returns a new LoadingPresenterHolder on every call.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new LoadingPresenterHolder();
    }
}
