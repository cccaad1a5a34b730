package c.g.a.settings;

import com.norvero.core.ui.settings.SettingsFragment;

/**
 * Forwards clicks on the developer entry to the settings fragment; holds the fragment, so it lives
 * as long as the view.
 */
public final class SettingsDeveloperClickListener implements android.view.View.OnClickListener {

  private final SettingsFragment fragment;

  public SettingsDeveloperClickListener(final SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final android.view.View view) {
    fragment.onWebsiteClick(view);
  }
}
