package app.masks.panel;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

/**
 * Runnable that defers a call on the fragment, carrying the int argument until it runs.
 */
public final class FragmentIntRunnable implements Runnable {
    private final MasksBottomFragment fragment;
    private final int arg1;

    public FragmentIntRunnable(MasksBottomFragment fragment, int arg1) {
        this.fragment = fragment;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        // The argument is passed through unchanged when the runnable runs.
        fragment.scrollWhenAnimationsDone(arg1);
    }
}
