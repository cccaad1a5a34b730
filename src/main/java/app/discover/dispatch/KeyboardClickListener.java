package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

/**
 * Passes the clicked view unchanged to the fragment's keyboard button handler and keeps no state.
 */
public final class KeyboardClickListener implements View.OnClickListener {
    /**
     * Held strongly, so the fragment stays reachable for as long as any view keeps this listener.
     */
    private final EditTextScreenFragment fragment;

    public KeyboardClickListener(EditTextScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onKeyboardClick(view);
    }
}
