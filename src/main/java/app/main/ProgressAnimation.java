/*
 * Fades the document's globalOpacity from fromValue to toValue on the thread that runs it. When
 * repeat is set, it then waits waitTime ms and starts a new thread that fades back the other way
 * over returnDuration. Timing comes from polling System.currentTimeMillis in loops that never
 * sleep. Opacity is never written here directly: each tick queues the write through
 * editor.queueEvent and then calls requestRender.
 */
package app.main;

import app.util.AppUtils;
import app.editor.AppDocument;

public class ProgressAnimation implements Runnable
{
    public long duration;
    public float fromValue;
    public float toValue;
    public EditorApi editor;
    public long lastFrameTime = 0L;
    public boolean repeat;
    public long waitTime;
    public long returnDuration;
    public long elapsedTime = 0L;
    
    public ProgressAnimation(long _duration, float _fromValue, float _toValue, EditorApi _editor,
        boolean _repeat, long _returnDuration, long _waitTime)
    {
        duration = _duration;
        fromValue = _fromValue;
        toValue = _toValue;
        editor = _editor;
        repeat = _repeat;
        waitTime = _waitTime;
        returnDuration = _returnDuration;
    }
    
    @Override
    public void run()
    {
        lastFrameTime = System.currentTimeMillis();
        
        while(elapsedTime < duration)
        {
            long currentTime = System.currentTimeMillis();
            long timePassed = currentTime - lastFrameTime;
            
            if(timePassed >= 10L)
            {
                lastFrameTime = currentTime;
                elapsedTime += timePassed;
                
                // The task reads elapsedTime and the other fields when it runs, not when it is
                // queued, so a task that runs late can apply a later value than this tick.
                editor.queueEvent(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                        LayerHost layerHost = 
                            editor.getLayerHost();
                        
                        // With duration 50, from 1.0 and to 0.2, an elapsedTime of 20 gives 0.4 ×
                        // −0.8 + 1.0 = 0.68. The last tick can overshoot duration (44 + 12 = 56
                        // gives 1.12), and clamp holds that at 1.0, which yields exactly 0.2.
                        float alpha = (float)elapsedTime / (float)duration;
                        alpha = AppUtils.clamp(alpha, 0.0f, 1.0f);
                        alpha *= (toValue - fromValue);
                        alpha += fromValue;
                        
                        ((AppDocument)layerHost).globalOpacity = alpha;
                    }
                });
                
                editor.requestRender();
            }
        }
        
        if(repeat)
        {
            lastFrameTime = System.currentTimeMillis();
            while(System.currentTimeMillis() - lastFrameTime < waitTime);
            
            // The ends are swapped and repeat is false, so the reverse pass runs once and starts
            // nothing further.
            ProgressAnimation reverse = new ProgressAnimation(returnDuration, toValue, 
                fromValue, editor, false, 0L, 0L);
            
            Thread reverseThread = new Thread(reverse);
            reverseThread.start();
        }
    }
}
