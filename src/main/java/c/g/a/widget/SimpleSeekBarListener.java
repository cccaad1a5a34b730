/*
 * Gives the seek bar's start and stop tracking callbacks empty bodies, so subclasses implement
 * only onProgressChanged.
 */
package c.g.a.widget;

import android.widget.SeekBar;

public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
