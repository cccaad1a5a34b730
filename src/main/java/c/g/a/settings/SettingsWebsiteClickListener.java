package c.g.a.settings;

import com.norvero.core.ui.settings.SettingsFragment;

/**
 * Forwards clicks on the developer's website entry to the settings fragment's onWebsiteClick; holds
 * the fragment, so it lives as long as the view.
 */
public final class SettingsWebsiteClickListener implements android.view.View.OnClickListener {

  private final SettingsFragment fragment;

  public SettingsWebsiteClickListener(final SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final android.view.View view) {
    // The clicked view is passed through unchanged; the fragment decides what happens.
    fragment.onWebsiteClick(view);
  }
}
