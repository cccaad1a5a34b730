package app.layers.list;

/**
 * Supplies a new LayerListViewState instance on each call.
 */
public class LayerListViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // A new instance on each call, so recorded commands are never shared between callers.
        return new LayerListViewState();
    }
}
