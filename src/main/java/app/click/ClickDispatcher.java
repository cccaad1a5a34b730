package app.click;

import android.view.View;

/**
 * Captures the position when the listener is created, so each bound row needs its own instance.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final OnItemClickListener handler;
    public final int position;

    public ClickDispatcher(final OnItemClickListener handler, final int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the captured position, not one looked up again at click time.
        this.handler.onClick(position, v);
    }


    // Interface Types:


    public interface OnItemClickListener {
        void onClick(final int position, final View view);
    }
}
