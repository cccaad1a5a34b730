package app.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards the five pointer actions to the current Gesture. Events are consumed only while a
 * listener is set.
 */
public class TouchHandler implements View.OnTouchListener
{
    public Gesture listener;
    
    public void setGesture(Gesture listener)
    {
        this.listener = listener;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // getActionMasked removes the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match whichever finger triggers them.
        switch(event.getActionMasked())
        {
        // Returning false on ACTION_DOWN tells Android the gesture is not handled here, so the
        // later events of that gesture are not sent to this listener.
        case MotionEvent.ACTION_DOWN:
            
            if(listener != null)
            {
                listener.onTouchDown(event);
                // If the callback set listener to null during dispatch, throw null raises a
                // NullPointerException here.
                if(listener == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_POINTER_DOWN:
            
            if(listener != null)
            {
                listener.onPointerDown(event);
                if(listener == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_MOVE:
            
            if(listener != null)
            {
                listener.onTouchMove(event);
                if(listener == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_UP:
            
            if(listener != null)
            {
                listener.onTouchUp(event);
                if(listener == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
            
        case MotionEvent.ACTION_POINTER_UP:
            
            if(listener != null)
            {
                listener.onPointerUp(event);
                if(listener == null)
                {
                    throw null;
                }
                return true;
            }
            else
                return false;
        }
        
        // Other actions (e.g. cancel) are still consumed while a listener is set
        return listener != null;
    }
}
