/*
 * Supplies the MVP library with a new EraserViewState on each getViewState call.
 */
package app.editor.eraser;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EraserViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState getViewState() {
        return new EraserViewState();
    }
}
