/*
 * View click listener that hands each click, with the clicked view, to the fragment's
 * onSettingsClick; it holds only the fragment reference.
 */
package app.presenters.editscreen;

import android.view.View;

import com.norvero.texta.ui.editScreen.EditScreenFragment;

public final class SettingsClickListener implements View.OnClickListener {
    private final EditScreenFragment fragment;

    public SettingsClickListener(EditScreenFragment editScreenFragment) {
        this.fragment = editScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSettingsClick(view);
    }
}
