package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

/**
 * Captures the index so the scroll can run later, for example when the runnable is posted.
 */
public final class ScreenIntRunnable implements Runnable {
    private final EditTextScreenFragment fragment;
    private final int index;

    public ScreenIntRunnable(EditTextScreenFragment editTextScreenFragment, int i) {
        this.fragment = editTextScreenFragment;
        this.index = i;
    }

    @Override
    public final void run() {
        this.fragment.scrollToItem(this.index);
    }
}
