package app.ui.click;

import android.view.View;

/**
 * Binds a fixed position to a click so one callback can serve many views.
 */
public final class ClickListener implements View.OnClickListener {
    public final Callback callback;
    public final int position;

    public interface Callback {
        void onSelect(int index, View view);
    }

    public ClickListener(Callback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // Reports the position captured at construction, not one looked up at click time.
        callback.onSelect(this.position, v);
    }
}
