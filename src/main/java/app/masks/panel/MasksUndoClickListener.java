/*
 * Forwards each click on the view it is set on to the fragment's onUndoClick, passing that same
 * view and keeping no other state.
 */
package app.masks.panel;

import android.view.View;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

public final class MasksUndoClickListener implements View.OnClickListener {
    private final MasksBottomFragment fragment;

    public MasksUndoClickListener(final MasksBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.onUndoClick(view);
    }
}
