/*
 * Sends each slider value straight to the presenter's brush through setOpacity rather than through
 * a presenter method, so presenter.brush must be set before the first change.
 */
package app.editor.eraser;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;

public final class EraserOpacityListener implements EraserBottomFragment.EraserValueListener {
    private final EraserPresenter presenter;

    public EraserOpacityListener(EraserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSliderChanged(float value) {
        presenter.brush.setOpacity(value);
    }
}
