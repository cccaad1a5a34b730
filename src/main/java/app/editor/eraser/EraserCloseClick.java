/*
 * Forwards the clicked view to the eraser panel fragment's onCloseClick handler. It keeps only the
 * fragment reference and adds no logic.
 */
package app.editor.eraser;

import android.view.View;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

public final class EraserCloseClick implements View.OnClickListener {
    private final EraserBottomFragment fragment;

    public EraserCloseClick(EraserBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCloseClick(view);
    }
}
