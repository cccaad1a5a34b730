package app.masks.panel;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Factory that creates the view state for the masks bottom panel.
 */
public class MasksBottomModelFactory extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new MasksViewBroadcaster();
    }
}
