package app.touch;

import android.view.MotionEvent;

/**
 * TouchEvent subtype for an up, built from a MotionEvent passed to the superclass.
 */
public class UpEvent extends TouchEvent {

    public UpEvent(MotionEvent event) {
        super(event);
    }
}
