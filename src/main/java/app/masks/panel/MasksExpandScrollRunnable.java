package app.masks.panel;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

/**
 * Runnable that defers a call on the fragment, carrying the position until it runs.
 */
public final class MasksExpandScrollRunnable implements Runnable {
    private final MasksBottomFragment fragment;
    private final int position;

    /**
     * The fragment and position are fixed here, so running it again repeats the same call.
     */
    public MasksExpandScrollRunnable(MasksBottomFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // The argument is passed through unchanged when the runnable runs.
        fragment.scrollWhenAnimationsDone(position);
    }
}
