/*
 * Supplies a new ColorLayerViewState on every request from the MVP library for this view state.
 */
package colorlayer.presenter;

public class ColorLayerViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ColorLayerViewState();
    }

}
