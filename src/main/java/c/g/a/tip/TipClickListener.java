/*
 * Forwards each click to the TipFragment's onTipClick with the clicked view; the fragment is fixed
 * at construction.
 */
package c.g.a.tip;

import com.norvero.core.ui.tipFragment.TipFragment;

public final class TipClickListener implements android.view.View.OnClickListener {

  private final TipFragment tipFragment;

  public TipClickListener(final TipFragment tipFragment) {
    this.tipFragment = tipFragment;
  }

  @Override
  public final void onClick(final android.view.View view) {
    tipFragment.onTipClick(view);
  }
}
