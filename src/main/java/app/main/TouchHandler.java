/*
 * Passes touch events to a Gesture that can be swapped at any time, choosing the callback by
 * masked action so that extra fingers arrive as pointer-down and pointer-up. The handler keeps no
 * state besides that one field.
 */
package app.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards the five pointer actions to the current Gesture. Events are consumed only while a
 * gesture is set.
 */
public class TouchHandler implements View.OnTouchListener
{
    /**
     * Null means there is no gesture, and every event then goes unconsumed. The field is public,
     * so writes can bypass setGesture.
     */
    public Gesture gesture;
    
    public void setGesture(Gesture gesture)
    {
        this.gesture = gesture;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // getActionMasked strips the pointer index bits, so a second finger going down matches
        // ACTION_POINTER_DOWN here instead of missing every case.
        switch(event.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            
            if(gesture != null)
            {
                gesture.onTouchDown(event);
                // If the callback set gesture to null during dispatch, throw null raises a
                // NullPointerException here.
                if(gesture == null)
                {
                    throw null;
                }
                // Returning true keeps the view's own onTouchEvent from also receiving this event;
                // returning false lets it through.
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_POINTER_DOWN:
            
            if(gesture != null)
            {
                gesture.onPointerDown(event);
                // This is the same re-check as for ACTION_DOWN, and every case repeats it after
                // its callback.
                if(gesture == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_MOVE:
            
            if(gesture != null)
            {
                gesture.onTouchMove(event);
                if(gesture == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_UP:
            
            if(gesture != null)
            {
                gesture.onTouchUp(event);
                if(gesture == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        // A finger lifted while others stay down arrives here, while the last finger up arrives as
        // ACTION_UP.
        case MotionEvent.ACTION_POINTER_UP:
            
            if(gesture != null)
            {
                gesture.onPointerUp(event);
                if(gesture == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
        }
        
        // Other actions (e.g. cancel) are still consumed while a gesture is set
        return gesture != null;
    }
}
