package app.editor.eraser;

import android.view.View;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

/**
 * Keeps a reference to the fragment for as long as the listener stays attached to a view.
 */
public final class EraserRepairClick implements View.OnClickListener {
    private final EraserBottomFragment fragment;

    public EraserRepairClick(EraserBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Hands the clicked view to the fragment's repair handler. This class holds no state.
        fragment.onRepairClick(view);
    }
}
