/*
 * TouchEvent subtype for a cancel, built from a MotionEvent passed to the superclass.
 */
package app.touch;

import android.view.MotionEvent;

public class CancelEvent extends TouchEvent {
    public CancelEvent(MotionEvent event) {
        super(event);
    }
}
