package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public final class EditScreenIndexRunnable implements Runnable {
    private final EditTextScreenFragment fragment;
    private final int index;

    public EditScreenIndexRunnable(EditTextScreenFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        // The index is fixed at construction, so every run selects that same value.
        fragment.selectIndex(index);
    }
}
