package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

/**
 * Passes the clicked view unchanged to the fragment's align-end button handler and keeps no state.
 */
public final class AlignEndClickListener implements View.OnClickListener {
    /**
     * This is a strong reference: the fragment stays reachable for as long as any view holds this
     * listener.
     */
    private final EditTextScreenFragment fragment;

    public AlignEndClickListener(EditTextScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onAlignEndClick(view);
    }
}
