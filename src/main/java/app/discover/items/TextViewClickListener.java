/*
 * Forwards a click on a filter row's label to its holder, which reports that row's adapter
 * position to the listener.
 */
package app.discover.items;

import android.view.View;

public final class TextViewClickListener implements View.OnClickListener {
    private final TextViewHolder holder;

    public TextViewClickListener(TextViewHolder textViewHolder) {
        this.holder = textViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onItemClick(view);
    }
}
