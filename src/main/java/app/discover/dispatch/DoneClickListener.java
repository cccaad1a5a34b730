/*
 * Forwards a click to the fragment's onDoneClick along with the clicked view; the fragment
 * reference is fixed at construction and never changes.
 */
package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class DoneClickListener implements View.OnClickListener {
    private final EditTextScreenFragment fragment;

    public DoneClickListener(EditTextScreenFragment editTextScreenFragment) {
        this.fragment = editTextScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDoneClick(view);
    }
}
