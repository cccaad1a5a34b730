/*
 * View click listener that hands each click, with the clicked view, to the fragment's onCopyClick;
 * it holds only the fragment reference.
 */
package app.presenters.editscreen;

import android.view.View;

import com.norvero.texta.ui.editScreen.EditScreenFragment;

public final class CopyClickListener implements View.OnClickListener {
    private final EditScreenFragment fragment;

    public CopyClickListener(EditScreenFragment editScreenFragment) {
        this.fragment = editScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCopyClick(view);
    }
}
