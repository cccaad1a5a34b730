/*
 * Defers one call to the fragment's scrollToFont with an index fixed at construction; nothing runs
 * until run() is called by whatever schedules the task.
 */
package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class ScrollToFontTask implements Runnable {
    private final EditTextScreenFragment fragment;
    private final int index;

    public ScrollToFontTask(EditTextScreenFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        this.fragment.scrollToFont(this.index);
    }
}
