package app.layers.list;

/**
 * Supplies a new LayerListPresenter2 instance on each call.
 */
public class LayerListProviderBinder extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new LayerListPresenter2();
    }
}
