package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

/**
 * Passes the clicked view unchanged to the fragment's align-start button handler and keeps no state.
 */
public final class AlignStartClickListener implements View.OnClickListener {
    /**
     * The fragment is held strongly and stays reachable while a view keeps this listener
     * registered.
     */
    private final EditTextScreenFragment fragment;

    public AlignStartClickListener(EditTextScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onAlignStartClick(view);
    }
}
