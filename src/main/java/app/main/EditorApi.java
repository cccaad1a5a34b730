package app.main;

import android.content.Context;
import android.graphics.RectF;

import app.DiscoverRepository;

import app.brush.effect.EffectManager;
import app.callback.UriCallback;
import app.editor.AnalyticsController;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import app.font.TextStyle;
import c.g.a.framebuffer.ShaderLibrary;
import app.model2.Transform;
import app.model2.ImageData;

/**
 * Shared editor interface, implemented by EditorScreen. getLayerHost must return an AppDocument,
 * because its callers (ProgressAnimation, the layer list, the eraser presenter) cast the result.
 */
public interface EditorApi extends EventListener
{
    /**
     * Per the queueEvent comment, ProgressAnimation calls requestRender from its own thread, so
     * implementations must accept calls off the main thread.
     */
    boolean isEraserMode();
    
    void loadPendingImage(RectF bounds);
    
    boolean isConnected();
    
    void addText(TextStyle style);
    
    void updateText(TextStyle style);
    
    void saveImage();
    
    void saveRenderedImage();
    
    FragmentHostApi getFragmentHost();
    
    void selectImage(ImageData image);
    
    void resetTools();
    
    EffectManager getEffectRegistry();
    
    void requestRender();
    
    OverlayState getOverlayState();
    
    LayerHost getLayerHost();
    
    ImageData getPendingImage();
    
    void refreshScreen();
    
    AppSettings getSettings();
    
    FontSettings getFontSettings();
    
    /**
     * ProgressAnimation calls queueEvent from its own thread to post opacity writes, and calls
     * requestRender on the same thread right after posting.
     */
    void queueEvent(Runnable task);
    
    /**
     * LayerHost passes an AnimationStarter here, and that then starts its own thread.
     */
    void post(Runnable task);
    
    void postEvent(Event e);
    
    void setEraserMode(boolean eraserMode);
    
    void setViewportMode(boolean viewportMode);
    
    Transform getViewTransform();
    
    AnalyticsController getAnalyticsController();
    
    Context getContext();
    
    SheetHost getSheetController();
    
    void requestFontFile(UriCallback callback);
    
    String getVersionName();
    
    ShaderLibrary getShaderLibrary();
    
    DiscoverRepository getDiscoverRepository();
}
