/*
 * Click listener that forwards each tap on a row to its view holder's onItemClick, passing along
 * the clicked view.
 */
package app.crop;

import android.view.View;

public final class ArItemClickListener implements View.OnClickListener {

    private final ArItemViewHolder holder;

    public ArItemClickListener(ArItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.onItemClick(v);
    }
}
