/*
 * Passes a set row click, with the select listener it was built with, to the row's SetViewHolder.
 */
package app.stickers.sets;

import android.view.View;

public final class SetClickListener implements View.OnClickListener {
  private final SetViewHolder holder;
  private final SetSelectListener listener;
  
  public SetClickListener(SetViewHolder holder, SetSelectListener listener) {
    this.holder = holder;
    this.listener = listener;
  }
  
  @Override
  public final void onClick(View view) {
    holder.onItemClick(listener, view);
  }
}
