/*
 * Captures a fragment and a colour index so the fragment's selectColor(index) call can run later
 * as a Runnable, with the index passed as given.
 */
package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class SelectColorTask implements Runnable {
    private final EditTextScreenFragment fragment;
    private final int index;

    public SelectColorTask(EditTextScreenFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        fragment.selectColor(index);
    }
}
