/*
 * Gives the MVP library a new EditTextViewState on every getViewState call and keeps no instance
 * itself.
 */
package app.discover.dispatch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditTextViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditTextViewState();
    }
}
