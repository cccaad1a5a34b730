/*
 * Adapts the eraser panel's slider callback to the presenter. Each changed value goes unchanged to
 * setBrushOffset, with no clamping or scaling here.
 */
package app.editor.eraser;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

public final class EraserOffsetListener implements EraserBottomFragment.EraserValueListener {
    private final EraserPresenter presenter;

    public EraserOffsetListener(EraserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSliderChanged(float value) {
        presenter.setBrushOffset(value);
    }
}
