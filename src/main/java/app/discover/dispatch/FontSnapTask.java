/*
 * Holds one deferred call to a FontPickerCallback: the position, value and view fixed at
 * construction are passed to applyItem unchanged when run() executes.
 */
package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class FontSnapTask implements Runnable {
    private final EditTextScreenFragment.FontPickerCallback callback;
    private final int position;
    private final int value;
    private final View view;

    public FontSnapTask(EditTextScreenFragment.FontPickerCallback callback, int position, int value, View view) {
        this.callback = callback;
        this.position = position;
        this.value = value;
        this.view = view;
    }

    @Override
    public final void run() {
        this.callback.applyItem(this.position, this.value, this.view);
    }
}
