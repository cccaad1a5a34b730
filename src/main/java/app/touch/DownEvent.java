/*
 * TouchEvent subtype for a down, built from a MotionEvent passed to the superclass.
 */
package app.touch;

import android.view.MotionEvent;

public class DownEvent extends TouchEvent {

    public DownEvent(MotionEvent event) {
        super(event);
    }
}
