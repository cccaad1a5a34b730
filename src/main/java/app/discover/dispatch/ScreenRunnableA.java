package app.discover.dispatch;

import android.view.View;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

/**
 * Captures the arguments so that applyItem can run later, for example after the runnable is
 * posted, with the values as they were when it was built.
 */
public final class ScreenRunnableA implements Runnable {
    private final EditTextScreenFragment.ColorPickerCallback callback;
    private final int position;
    private final int value;
    private final View view;

    public ScreenRunnableA(EditTextScreenFragment.ColorPickerCallback callback, int i, int i2, View view) {
        this.callback = callback;
        this.position = i;
        this.value = i2;
        this.view = view;
    }

    @Override
    public final void run() {
        // position, value and view are passed in the order the constructor received them.
        this.callback.applyItem(this.position, this.value, this.view);
    }
}
