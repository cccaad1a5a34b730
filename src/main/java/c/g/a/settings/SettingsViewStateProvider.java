package c.g.a.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Supplies a fresh SettingsViewState each time getViewState is called; nothing is cached here.
 */
public class SettingsViewStateProvider extends ViewStateProvider {

  /**
   * A separate state per call, so command histories are never shared between instances.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SettingsViewState();
  }
}
