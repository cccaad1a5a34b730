/*
 * TouchEvent subtype for a move, built from a MotionEvent passed to the superclass.
 */
package app.touch;

import android.view.MotionEvent;

public class MoveEvent extends TouchEvent {
    public MoveEvent(MotionEvent event) {
        super(event);
    }
}
