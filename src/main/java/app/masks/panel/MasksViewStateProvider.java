/*
 * Supplies a new MasksViewState each time the MVP library asks for a view state.
 */
package app.masks.panel;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MasksViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new MasksViewState();
    }
}
