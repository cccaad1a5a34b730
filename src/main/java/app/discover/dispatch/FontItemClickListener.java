/*
 * Forwards a font row's click, with the clicked view, to its view holder's onItemClick; it keeps
 * no other state.
 */
package app.discover.dispatch;

import android.view.View;

public final class FontItemClickListener implements View.OnClickListener {
    private final FontItemViewHolder holder;

    public FontItemClickListener(FontItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.onItemClick(view);
    }
}
