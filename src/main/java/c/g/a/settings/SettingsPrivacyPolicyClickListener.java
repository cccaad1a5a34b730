/*
 * Forwards each click to the SettingsFragment's onPrivacyPolicyClick, passing the clicked view
 * along; the fragment is fixed at construction.
 */
package c.g.a.settings;

import com.norvero.core.ui.settings.SettingsFragment;

public final class SettingsPrivacyPolicyClickListener implements android.view.View.OnClickListener {

  private final SettingsFragment fragment;

  public SettingsPrivacyPolicyClickListener(final SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final android.view.View view) {
    fragment.onPrivacyPolicyClick(view);
  }
}
