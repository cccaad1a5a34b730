/*
 * Captures a fragment and a list of font items so showFontItems can run later as a Runnable. The
 * list reference is stored, not copied.
 */
package app.discover.dispatch;

import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

import java.util.List;

public final class ShowFontItemsTask implements Runnable {
    private final EditTextScreenFragment fragment;
    private final List items;

    public ShowFontItemsTask(EditTextScreenFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        fragment.showFontItems(items);
    }
}
