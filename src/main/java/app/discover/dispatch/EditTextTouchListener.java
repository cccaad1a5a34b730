/*
 * Forwards each touch event and its view to the fragment's onScreenTouch and returns that result,
 * which tells Android whether the touch was consumed.
 */
package app.discover.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class EditTextTouchListener implements View.OnTouchListener {
    private final EditTextScreenFragment fragment;

    public EditTextTouchListener(EditTextScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return fragment.onScreenTouch(view, event);
    }
}
