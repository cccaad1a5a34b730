/*
 * Base class for the touch events; its constructor takes a MotionEvent but keeps no fields.
 */
package app.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public TouchEvent(MotionEvent event) {
    }
}
