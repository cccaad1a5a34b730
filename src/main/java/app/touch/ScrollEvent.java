/*
 * TouchEvent subtype for a scroll, built from a MotionEvent passed to the superclass.
 */
package app.touch;

import android.view.MotionEvent;

public class ScrollEvent extends TouchEvent {
    public ScrollEvent(MotionEvent event) {
        super(event);
    }
}
