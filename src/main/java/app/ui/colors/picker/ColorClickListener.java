/*
 * Forwards a row click to its ColorViewHolder with the listener captured at bind time, so the
 * holder reports the item and position.
 */
package app.ui.colors.picker;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener{
    private final ColorSelectListener listener;
    private final ColorViewHolder holder;

    public ColorClickListener(ColorViewHolder holder, ColorSelectListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        holder.onColorClick(listener, v);
    }
}
