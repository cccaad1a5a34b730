package app.ui.click;

import android.view.View;

/**
 * Binds a fixed source id to a click so one callback can serve many views.
 */
public final class ClickListener implements View.OnClickListener {
    public final Callback callback;
    public final int sourceId;

    public interface Callback {
        void onClick(int sourceId, View view);
    }

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Reports the source id captured at construction.
        callback.onClick(this.sourceId, v);
    }
}
