/*
 * Holds one deferred call to a ColorPickerCallback: the position, value and view captured at
 * construction are passed to applyItem unchanged when run() executes.
 */
package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class ColorSnapTask implements Runnable {
    private final EditTextScreenFragment.ColorPickerCallback callback;
    private final int position;
    private final int value;
    private final View view;

    public ColorSnapTask(EditTextScreenFragment.ColorPickerCallback callback, int position, int value, View view) {
        this.callback = callback;
        this.position = position;
        this.value = value;
        this.view = view;
    }

    @Override
    public final void run() {
        // Runs on whichever thread calls run(), and the view stays referenced by this task until
        // then.
        this.callback.applyItem(this.position, this.value, this.view);
    }
}
