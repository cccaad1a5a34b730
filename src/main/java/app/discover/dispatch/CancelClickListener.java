/*
 * Forwards a click to the fragment's onCancelClick, passing along the clicked view, so the
 * fragment's handler can be set as a View.OnClickListener.
 */
package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class CancelClickListener implements View.OnClickListener {
    private final EditTextScreenFragment fragment;

    public CancelClickListener(EditTextScreenFragment editTextScreenFragment) {
        this.fragment = editTextScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCancelClick(view);
    }
}
