package app.editor.eraser;

import android.view.View;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

public final class EraserModeClick implements View.OnClickListener {
    private final EraserBottomFragment fragment;

    public EraserModeClick(EraserBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Hands the clicked view to the fragment's mode handler. This class holds no state.
        fragment.onModeClick(view);
    }
}
