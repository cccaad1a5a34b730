/*
 * Supplies the MVP library with a new CropScreenViewState each time it asks for one.
 */
package app.crop;

public class CropScreenViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CropScreenViewState();
    }
}
