/*
 * Adapts an AutoFitEditText to its SizeChecker interface by passing each checkSize call unchanged
 * to that view's checkTextSize and returning its int result.
 */
package c.g.a.autofit;

import android.graphics.RectF;

import com.norvero.core.ui.views.AutoFitEditText;

public final class AutoFitTextSizer implements AutoFitEditText.SizeChecker {

  private final AutoFitEditText editText;

  public AutoFitTextSizer(final AutoFitEditText editText) {
    this.editText = editText;
  }

  @Override
  public final int checkSize(final int textSize, final RectF rect) {
    return editText.checkTextSize(textSize, rect);
  }
}
