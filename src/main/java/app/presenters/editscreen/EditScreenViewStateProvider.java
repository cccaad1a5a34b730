/*
 * Each call gives the MVP library a new EditScreenViewState to record the edit screen's view
 * commands.
 */
package app.presenters.editscreen;

public class EditScreenViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new EditScreenViewState();
    }
}
