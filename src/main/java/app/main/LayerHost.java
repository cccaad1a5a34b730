package app.main;

import app.di.AppComponentImpl;
import app.editor.AppDocument;
import c.g.a.gesture.Layer;

/**
 * Base class for layer containers. activateLayer casts this to AppDocument, so every instance
 * must be an AppDocument.
 */
public abstract class LayerHost
{
    public abstract void addSelectionListener(SelectionListener listener);
    
    public abstract void showAllLayers();
    
    public abstract void hideOtherLayers();
    
    public void activateLayer(int index)
    {
        EditorApi editor = ((AppComponentImpl)AppHolder.component).getEditor();
        
        // With fewer than three layers the editor redraws at once. With three or more, the fade
        // animation starts off the calling thread.
        if(((AppDocument)this).layers.size() < 3)
        {
            editor.requestRender();
        }
        else
        {
            editor.post(new AnimationStarter(editor));
        }
    }
    
    /**
     * Fades globalOpacity from 1.0 to 0.2 over 50 ms, holds for 350 ms, then returns to 1.0 over
     * 350 ms. Each call starts a new thread.
     */
    public static void startAnimation(EditorApi _editor)
    {
        final ProgressAnimation animation = new ProgressAnimation(50L, 1.0f, 0.2f, 
            _editor, true, 350L, 350L);
        Thread animThread = new Thread(animation);
        animThread.start();
    }
    
    public abstract void mergeIntoBase(int index);
    
    public abstract void deleteLayer(int index);
    
    public abstract void hideLayer(int index);
    
    public abstract void updateLayerCaches();
    
    public abstract Layer duplicateLayer(int index);
    
    public interface ColorCallback
    {
        void onColor(int color);
    }
    
    public interface SelectionListener
    {
        void onLayerItemSelected(Layer layer);
    }
}
