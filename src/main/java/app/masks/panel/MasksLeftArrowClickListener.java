/*
 * Click listener that passes a click on the left arrow, with the clicked view, to the bottom masks
 * fragment's onLeftArrowClick.
 */
package app.masks.panel;

import android.view.View;

import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

public final class MasksLeftArrowClickListener implements View.OnClickListener {
    private final MasksBottomFragment fragment;

    public MasksLeftArrowClickListener(MasksBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onLeftArrowClick(view);
    }
}
