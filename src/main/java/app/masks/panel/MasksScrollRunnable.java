package app.masks.panel;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

public final class MasksScrollRunnable implements Runnable {
    private final MasksBottomFragment fragment;
    private final int position;

    public MasksScrollRunnable(final MasksBottomFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Hands smoothScrollWhenAnimationsDone the position captured at construction, not a value read at
     * run time.
     */
    @Override
    public final void run() {
        fragment.smoothScrollWhenAnimationsDone(position);
    }
}
