/*
 * Once the RecyclerView item animator finishes, smoothly scrolls the fragment's list to the
 * position fixed at construction, unlike the instant jump of MasksAnimationEndListener.
 */
package app.masks.panel;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

public final class MasksSmoothAnimationEndListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    private final MasksBottomFragment fragment;
    private final int position;

    public MasksSmoothAnimationEndListener(final MasksBottomFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onAnimationsFinished() {
        fragment.smoothScrollToPosition(position);
    }
}
