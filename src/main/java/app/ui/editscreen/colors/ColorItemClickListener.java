package app.ui.editscreen.colors;

import android.view.View;

/**
 * Connects one colour item's click to its view holder. onClick asks the holder to report its
 * current option and adapter position to the listener.
 */
public final class ColorItemClickListener implements View.OnClickListener {
    private final ColorViewHolder holder;
    private final ColorSelectionListener listener;

    public ColorItemClickListener(ColorViewHolder holder, ColorSelectionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        holder.notifySelected(listener, view);
    }
}
