/*
 * Gives Moxy a new LayerListViewState each time it asks for the layer list view's state holder.
 */
package app.layers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LayerListViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LayerListViewState();
  }
}
