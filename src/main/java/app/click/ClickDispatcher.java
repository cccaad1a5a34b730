package app.click;

import android.view.View;

/**
 * Binds a fixed source id to a click so one listener can serve many views.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Listener handler;
    public final int sourceId;

    public ClickDispatcher(final Listener handler, final int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Reports the source id captured at construction.
        this.handler.onClick(sourceId, v);
    }


    public interface Listener {
        void onClick(final int sourceId, final View view);
    }
}
