package app.main;

import android.content.Context;
import android.graphics.RectF;

import app.brush.effect.EffectManager;
import app.callback.EditorEvent;
import app.editor.Navigator;
import app.editor.ToolbarController;
import c.g.a.events.core.EventListener;
import app.font.TextStyle;
import c.g.a.framebuffer.ShaderLibrary;
import app.model2.BrushDab;
import app.model2.ImageData;

/**
 * Shared editor interface. getPresenter must return an AppDocument, because LayerHost and
 * ProgressAnimation cast the result.
 */
public interface AppEventBus extends EventListener
{
    boolean hasChanges();
    
    void setBounds(RectF bounds);
    
    boolean isReady();
    
    void setLoading(boolean loading);
    
    void setEffect(TextStyle style);
    
    void removeEffect(TextStyle style);
    
    FragmentHostApi getOptions();
    
    void setLayer(ImageData layer);
    
    void finish();
    
    EffectManager getBrushConfig();
    
    Navigator getStorage();
    
    void update();
    
    OverlayState getListener();
    
    LayerHost getPresenter();
    
    ImageData getEditor();
    
    void refresh();
    
    AppSettings getRepository();
    
    ExportSettings getSettingsStore();
    
    /**
     * ProgressAnimation calls runLater from its own thread to post opacity writes, and calls
     * update on the same thread right after posting.
     */
    void runLater(Runnable task);
    
    /**
     * LayerHost passes an AnimationStarter here, and that then starts its own thread.
     */
    void runAsync(Runnable task);
    
    void showProgress(boolean show);
    
    BrushDab getProject();
    
    ToolbarController getPreferences();
    
    Context getContext();
    
    SheetHost getCallbacks();
    
    void showEffect(EditorEvent item);
    
    String getTitle();
    
    ShaderLibrary getTool();
}
