/*
 * Runs a one-off scroll of the fragment's list once the RecyclerView item animator reports that
 * its running animations have finished.
 */
package app.masks.panel;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

public final class MasksAnimationEndListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    private final MasksBottomFragment fragment;
    /**
     * Target adapter position; it is not checked against the item count before scrolling.
     */
    private final int position;

    public MasksAnimationEndListener(final MasksBottomFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Calls scrollToPosition with the position captured at construction.
     * MasksSmoothAnimationEndListener scrolls smoothly instead.
     */
    @Override
    public final void onAnimationsFinished() {
        fragment.scrollToPosition(position);
    }
}
