/*
 * Hosts the photo-text editor. It joins an Android activity to a GL surface that draws only on
 * request, and routes touches to the active layer or to an eraser or viewport tool. The
 * constructor wires up the views and controllers and opens the crop screen for a VIEW/SEND image,
 * or the main screen otherwise. initGl builds the shaders, the document, fonts and tools, so the
 * document and tools are null until it has run. postEvent sends named events to the main looper,
 * to the GL thread or inline, and handleMsg dispatches them. Layer edits run on the GL thread and
 * then post their UI follow-ups to the main handler.
 */
package app.editor;

import app.util.AppUtils;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.core.ui.views.DropperView;
import com.norvero.texta.App;
import com.norvero.texta.R;
import com.norvero.texta.ui.onboarding.OnboardingFragment;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.main.AppSettings;
import app.main.EditorApi;
import app.main.EventDispatcher;
import app.main.FontSettings;
import app.main.FragmentHostApi;
import app.main.Gesture;
import app.main.CropTransformation;
import app.main.LayerHost;
import app.main.OverlayState;
import app.main.RawResources;
import app.main.SaveImageTask;
import app.main.SheetHost;
import app.main.TouchHandler;
import app.callback.UriCallback;
import app.DiscoverRepository;
import app.brush.effect.EffectManager;
import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.EraserTool;
import app.brush.effect.stroke.ViewportTool;
import c.g.a.events.Events;
import c.g.a.events.ShowLoadingEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;
import c.g.a.framebuffer.ShaderLibrary;
import c.g.a.framebuffer.ShaderProgram;
import c.g.a.framebuffer.Texture;
import gfx.math.Mat4;
import c.g.a.gesture.GestureHandler;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;
import c.g.a.gesture.TextLayer;
import app.model2.Transform;
import app.model2.ImageData;
import app.render.view.ImageRenderer;
import app.render.view.RenderListener;
import app.render.view.RenderUtils;
import app.imagepicker.ScreenType;
import app.gl.util.QuadGeometry;
import app.font.FontRegistry;
import app.font.CustomFont;
import app.font.TextStyle;
import app.fragment.HideDropperEvent;
import app.fragment.StartLoadingEvent;
import app.fragment.ShowDropperEvent;
import app.fragment.StopLoadingEvent;
import app.stickers.StickerLoader;
import app.stickers.StickerLayer;

/**
 * Editor host that owns the GL surface, touch routing, tool modes, the layer document and the
 * loading overlay, and exposes them through EditorApi.
 */
public class EditorScreen
  implements EditorApi, RenderListener {

  /**
   * Side length of the square bitmap that text is drawn into, 1280 x 1280, used by every text
   * layer and text mask builder below.
   */
  static private final float TEXT_RESOLUTION = 1280.f;

  /**
   * Upper limit in pixels for either side of an imported image; loadPendingImage scales a larger
   * target down to it, keeping the aspect ratio.
   */
  static private final float IMAGE_RESOLUTION = 1920.f;

  /**
   * Bound to the main looper, so tasks posted here from the GL thread run on the UI thread.
   */
  public Handler handler;
  public GLSurfaceView glView;
  public FragmentActivity act;
  public TouchHandler touchHandler;

  public AnalyticsController analytics;
  public SheetController sheets;
  public FragmentHost fragmentHost;
  public Navigator navigator;
  public DropperView dropper;
  /**
   * Image waiting to be imported, set from an incoming intent or selectImage; loadPendingImage
   * reads its uri and size, then sets it to null.
   */
  public ImageData pendingImage;
  public ImageRenderer renderer;

  // Number of pending loading requests; the loading screen stays while it is above zero
  public int loadingCount = 0;

  public EraserTool eraserTool;
  public ViewportTool viewportTool;

  /**
   * setEraserMode and setViewportMode each clear the other flag, so at most one is true; when both
   * are false, touches move the active layer through gesture.
   */
  public boolean eraserMode = false;
  public boolean viewportMode = false;

  /**
   * Soft radial brush created in initGl and handed to the eraser effect of every layer built here.
   */
  public Texture brushTexture;

  /**
   * Created in initGl, so methods that use the document must not run before the GL surface has
   * initialized.
   */
  public AppDocument document;
  public EffectManager effectLibrary;
  public FontRegistry fontRegistry;
  public ShaderProgram shapeProgram;
  public ShaderProgram transparentProgram;
  public EventListener eventListener;

  public ShaderRegistryImpl shaderRegistry;

  /**
   * Shared sticker texture cache with a reference count per path; releaseSticker frees a texture
   * when its count reaches zero.
   */
  public StickerLoader stickerLoader = new StickerLoader();

  public OverlayStateImpl overlayState = new OverlayStateImpl();

  public DiscoverRepository discoverRepository = new FirestoreDiscoverRepository();

  /**
   * Default touch target; its layer field follows the document's active layer through
   * updateGestureLayer and the tool switches.
   */
  public GestureHandler gesture = new GestureHandler(this);

  /**
   * Registers with the event bus before building views, so the dropper and loading subscribers
   * below are live for the whole screen.
   */
  public EditorScreen(FragmentActivity act) {
    this.act = act;
    boolean skipMainScreen = false;
    App.eventBus.register(this);

    // A main-looper handler lets post() and the tasks below reach the UI thread from the GL
    // thread.
    handler = new Handler(Looper.getMainLooper());

    renderer = new ImageRenderer();
    renderer.listener = this;
    // The renderer queues its work through this object, and queueEvent decides per call whether to
    // run it inline or on the GL thread.
    renderer.eventQueue = this;

    glView = act.findViewById(R.id.glView);
    glView.setVisibility(View.VISIBLE);
    glView.setEGLContextClientVersion(3);
    // Keeping the EGL context across pause keeps textures and shader programs valid after resume,
    // without a new initGl.
    glView.setPreserveEGLContextOnPause(true);
    glView.setRenderer(renderer);
    // Frames are drawn only on requestRender, which is why state changes below are followed by a
    // render request.
    glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

    touchHandler = new TouchHandler();
    glView.setOnTouchListener(touchHandler);

    // Initialize UI
    analytics = new AnalyticsController(act);
    sheets = new SheetController(act);
    dropper = act.findViewById(R.id.dropper);
    navigator = new Navigator(this);
    fragmentHost = new FragmentHost(act);

    // A VIEW intent carries the image uri as its data and a SEND intent as the EXTRA_STREAM extra;
    // any other action, or a missing uri, falls through to the main screen.
    Intent intent = act.getIntent();
    String action = intent.getAction();
    if (action != null) {
      if (action.equals(Intent.ACTION_VIEW) ||
          action.equals(Intent.ACTION_SEND)) {
        Uri uri = null;
        switch (action) {
          case Intent.ACTION_VIEW:
            uri = intent.getData();
            break;
          case Intent.ACTION_SEND:
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            break;
        }
        if (uri != null) {
          Size size = null;
          ContentResolver cr = act.getContentResolver();
          try (InputStream is = cr.openInputStream(uri)) {
            // inJustDecodeBounds reads only the header, so the width and height are known without
            // decoding the pixels.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, o);
            size = new Size(o.outWidth, o.outHeight);
          } catch (IOException e) {}
          // A file that is no image decodes to a size of -1 x -1.
          if (size != null && size.getWidth() > 0) {
            // Width and height are kept so loadPendingImage can turn the crop rectangle's
            // fractions into a pixel size.
            pendingImage = new ImageData(uri.toString(),
                size.getWidth(), size.getHeight());
            fragmentHost.navigateTo(ScreenType.CROP);
            // Prevents the main screen from replacing the crop screen just opened.
            skipMainScreen = true;
          }
        }
      }
    }

    if (!skipMainScreen) {
      fragmentHost.navigateTo(ScreenType.MAIN);
    }
  }

  @Override
  public Context getContext() {
    return act;
  }

  public Navigator getNavigator() {
    return navigator;
  }

  @Override
  public FragmentHostApi getFragmentHost() {
    return fragmentHost;
  }

  @Override
  public SheetHost getSheetController() {
    return sheets;
  }

  @Override
  public AnalyticsController getAnalyticsController() {
    return analytics;
  }

  @Override
  public OverlayState getOverlayState() {
    return overlayState;
  }

  @Override
  public ShaderLibrary getShaderLibrary() {
    return shaderRegistry;
  }

  @Override
  public ImageData getPendingImage() {
    return pendingImage;
  }

  @Override
  public FontSettings getFontSettings() {
    return fontRegistry;
  }

  @Override
  public DiscoverRepository getDiscoverRepository() {
    return discoverRepository;
  }

  @Override
  public LayerHost getLayerHost() {
    return document;
  }

  @Override
  public EffectManager getEffectRegistry() {
    return effectLibrary;
  }

  @Override
  public boolean isEraserMode() {
    return eraserMode;
  }

  @Override
  public Transform getViewTransform() {
    return renderer.viewTransform;
  }

  @Override
  public AppSettings getSettings() {
    return App.instance.getSettings();
  }

  @Override
  public String getVersionName() {
    return "1.0";
  }

  /**
   * Runs the runnable later on the main thread, whatever thread calls it.
   */
  @Override
  public void post(Runnable runnable) {
    handler.post(runnable);
  }

  /**
   * With no EGL context current, the caller is not the GL thread, so the runnable is queued on the
   * GL view. On the GL thread it runs at once, before this method returns.
   */
  @Override
  public void queueEvent(Runnable runnable) {
    boolean offGlThread = EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT);
    if (offGlThread) {
      glView.queueEvent(runnable);
    } else {
      runnable.run();
    }
  }

  @Override
  public void requestRender() {
    glView.requestRender();
  }

  /**
   * Same effect as requestRender, for callers that hold the concrete class.
   */
  public void redraw() {
    glView.requestRender();
  }

  /**
   * Reinstalls gesture as the touch target even if a tool was active; the eraser and viewport
   * flags are left as they are.
   */
  public void updateGestureLayer() {
    gesture.layer = document.activeLayer;
    touchHandler.setGesture(gesture);
  }

  @Override
  public boolean isConnected() {
    // Returns false when there is no active network, and also when one exists but is not
    // connected.
    NetworkInfo activeNetworkInfo = ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  @Override
  public void resize(int width, int height) {
    RenderUtils.setViewport(this, width, height);
  }

  @Override
  public void refreshScreen() {
    fragmentHost.refresh();
  }

  @Override
  public void beginFrame() {
  }

  @Override
  public void endFrame() {
  }

  /**
   * Shows the loading overlay, then loads all vertex sources and then all fragment sources before
   * any createProgram. Programs refer to those sources by name, so the order matters.
   */
  @Override
  public void initGl() {
    postEvent(new ShowLoadingEvent(act.getString(R.string.initializingEffects)));

    shaderRegistry = new ShaderRegistryImpl();
    shaderRegistry.loadShaders(act,
        GLES20.GL_VERTEX_SHADER, RawResources.vertex_shaders_core
    );

    shaderRegistry.loadShaders(act,
        GLES20.GL_FRAGMENT_SHADER, RawResources.fragment_shaders_core
    );

    // Attribute and uniform names must match the shader sources exactly, since locations are
    // looked up by these strings.
    String[] attribs = {"a_Position", "a_TexCoord"};

    String[] uniforms = {
        "u_ProjM", "u_ModelM",
        "u_Texture", "u_Opacity",
    };

    shaderRegistry.createProgram("shapeTexturing",
        "textured_shape_vs", "textured_shape_fs",
        attribs, uniforms
    );

    shaderRegistry.createProgram("fastBlur",
        "shape_vs", "fast_blur_fs",
        new String[]{"a_Position"}, new String[]{
            "u_ProjM", "u_ModelM",
            "u_Texture", "u_Resolution",
            "u_Direction", "u_Type"
        }
    );

    shaderRegistry.createProgram("overlay",
        "textured_shape_vs", "overlay_fs",
        new String[]{"a_Position", "a_TexCoord"}, new String[]{
            "u_ProjM", "u_ModelM",
            "u_Mask", "u_InterMask",
            "u_ApplyInterMask", "u_Restore",
            "u_InterMaskAlpha", "u_Color"
        }
    );

    shaderRegistry.createProgram("eraserMaskApply",
        "textured_shape_vs", "eraser_mask_apply_fs",
        new String[]{"a_Position", "a_TexCoord"}, new String[]{
            "u_ProjM", "u_ModelM",
            "u_Image", "u_Mask",
            "u_InterMask", "u_ApplyInterMask",
            "u_Restore", "u_InterMaskAlpha"
        }
    );

    // Fresh arrays for the red program, which adds u_Alpha and u_Pow in place of u_Opacity.
    attribs = new String[]{"a_Position", "a_TexCoord"};

    uniforms = new String[]{
        "u_ProjM", "u_ModelM",
        "u_Texture", "u_Alpha", "u_Pow"
    };

    shaderRegistry.createProgram("red",
        "textured_shape_vs", "red_fs", attribs, uniforms
    );

    shaderRegistry.createProgram("solidEraserBrush",
        "shape_vs", "solid_eraser_brush_fs",
        new String[]{"a_Position"}, new String[]{
            "u_ProjM", "u_ModelM"
        }
    );

    shaderRegistry.createProgram("transparentBG",
        "shape_vs", "transparent_bg_fs",
        new String[]{"a_Position"}, new String[]{
            "u_ProjM",
            "u_ModelM", "u_Resolution", "u_Scale"
        }
    );

    shaderRegistry.createProgram("maskMerge",
        "textured_shape_vs", "mask_merge_fs",
        new String[]{"a_Position", "a_TexCoord"}, new String[]{
            "u_ProjM", "u_ModelM",
            "u_SrcMask", "u_DstMask"
        }
    );

    // The effect manager is built from the finished registry, and the document is built from the
    // effect manager, so this order is required.
    effectLibrary = new EffectManager(shaderRegistry);

    document = new AppDocument(this, effectLibrary);
    document.addSelectionListener(new DocumentListener(this));

    // Looked up by the names given to createProgram above; drawImage uses both on every call.
    shapeProgram = shaderRegistry.programs.get("shapeTexturing");
    transparentProgram = shaderRegistry.programs.get("transparentBG");

    // The document is the renderer's image source, and the first frame fits the image to the
    // view.
    renderer.imageSource = document;
    renderer.needsFit = true;

    fontRegistry = new FontRegistry(act);
    // Each custom font is loaded only once; the loaded flag stops a second pass.
    if (!fontRegistry.loaded) {
      for (CustomFont font : fontRegistry.fonts) {
        font.load(fontRegistry.context);
      }
      fontRegistry.loaded = true;
    }

    // Brush bitmap for the soft eraser; the tools below take this screen and read brushTexture and
    // the document through it.
    Bitmap brush = BitmapFactory.decodeResource(
        act.getResources(), R.drawable.soft_radial_brush);
    brushTexture = new Texture(brush);
    eraserTool = new EraserTool(this);
    viewportTool = new ViewportTool(this);

    // Balances the ShowLoadingEvent at the start of this method, so the counter returns to its
    // earlier value.
    postEvent(Events.HIDE_LOADING);

    AppSettings appSettings = App.instance.getSettings();
    // The flag is cleared before the task is posted, so onboarding appears on the first
    // initialization only.
    if (appSettings.getBoolean("showOnboarding")) {
      appSettings.putBoolean("showOnboarding", false);
      handler.post(new OnboardingTask(this));
    }
  }

  /**
   * Drops one loading request and returns to the edit screen on the main thread.
   */
  public void onEdit() {
    postEvent(Events.HIDE_LOADING);
    handler.post(new ReturnToEditorTask(this));
  }

  @Override
  public void handleBackPressed() {
    fragmentHost.goBack();
  }

  /**
   * Both this and deliverEvent skip the thread routing of postEvent and handle the event on the
   * caller's thread.
   */
  public void sendEvent(Event e) {
    handleMsg(e);
  }

  public void deliverEvent(Event e) {
    handleMsg(e);
  }

  @Override
  public void postEvent(Event e) {
    // MAIN goes to the main looper and GL to the GL thread; any other thread type is handled
    // synchronously on the caller's thread.
    int ordinal = e.threadType.ordinal();
    // The event's threadType picks the thread; for example, a GL event posted from the UI thread
    // is wrapped in GlEventTask and queued on the GL view.
    if (ordinal != ThreadType.MAIN.ordinal()) {
      if (ordinal != ThreadType.GL.ordinal()) {
        handleMsg(e);
      } else {
        queueEvent(new GlEventTask(this, e));
      }
    } else {
      handler.post(new MainEventTask(this, e));
    }
  }

  @Override
  public final void handleMsg(Event e) {
    // The rendering events change renderer flags and redraw; needsFit makes the next frame fit the
    // image to the view.
    switch (e.name) {
      case "centerImage":
        renderer.needsFit = true;
        glView.requestRender();
        break;
      case "turnOnRendering":
        renderer.enabled = true;
        glView.requestRender();
        break;
      case "turnOffRendering":
        renderer.enabled = false;
        glView.requestRender();
        break;
      case "showLoading": {
        String text = "";
        // The SimpleEvent form of showLoading carries no message, so the overlay text stays empty.
        if (!(e instanceof SimpleEvent)) {
          text = ((ShowLoadingEvent) e).message;
        }
        showLoading(text);
        break;
      }
      case "hideLoading":
        // Only counts down while positive, so extra hides cannot push the counter below zero; the
        // overlay is removed when the count reaches zero.
        if (loadingCount > 0) {
          loadingCount--;
          if (loadingCount == 0) {
            fragmentHost.showOverlay(null);
          }
        }
        break;
      case "closeApp":
      case "requestPermissions":
        // eventListener is dereferenced here, so it has to be set before either of these events
        // arrives.
        eventListener.handleMsg(e);
        break;
      default: {
        // All other events go to the listener of the current screen and are dropped when there is
        // none.
        EventListener current = fragmentHost.screenListener;
        if (current != null) {
          current.handleMsg(e);
        }
      }
    }
  }

  /**
   * Only the first request creates the overlay and uses the message; later ones just count. For
   * example, show, show, hide leaves the count at 1 with the first overlay still shown.
   */
  public final void showLoading(String msg) {
    switch (loadingCount) {
      case 0:
        loadingCount = 1;
        LoadingFragment f = new LoadingFragment();
        Bundle args = new Bundle();
        args.putString("loadingMsg", msg);
        f.setArguments(args);
        fragmentHost.showOverlay(f);
        break;
      default:
        loadingCount++;
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowDropperEvent(ShowDropperEvent event) {
    ShowDropperEvent.ColorListener listener = event.listener;

    // The dropper starts at the horizontal center, a quarter of the way down, and the color under
    // it is read on the GL thread.
    dropper.position.x = dropper.getWidth() / 2.0F;
    dropper.position.y = dropper.getHeight() / 4.0F;

    queueEvent(new PickColorTask(
        document, dropper.getPos(), new DropperColorCallback(this)));

    dropper.setVisibility(View.VISIBLE);
    dropper.setDropperViewListener(new DropperView.DropperListener() {
      // After a drag the color under the new position is read again on the GL thread.
      public void onPositionChanged(DropperView sender) {
        queueEvent(new PickColorTask(
            document, sender.getPos(), new DropperColorCallback(EditorScreen.this)));
        glView.requestRender();
      }

      // Hides the dropper and detaches this listener, so later drags queue no more color reads,
      // then reports the color to the requester if one was given.
      public void onColorPicked(DropperView sender) {
        dropper.setVisibility(View.INVISIBLE);
        dropper.setDropperViewListener(null);
        if (listener != null) {
          listener.onColorPicked(sender.getColor());
        }
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHideDropperEvent(HideDropperEvent event) {
    // Hides without calling the color listener, so the requester gets no color.
    dropper.setVisibility(View.INVISIBLE);
    dropper.setDropperViewListener(null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHideLoadingEvent(StopLoadingEvent event) {
    // Shares loadingCount with showLoading and the hideLoading event, so bus requests and named
    // events are balanced against each other.
    if (loadingCount > 0) {
      loadingCount--;
      if (loadingCount == 0) {
        fragmentHost.showOverlay(null);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowLoadingEvent(StartLoadingEvent event) {
    showLoading(event.message);
  }

  public void returnToEditor() {
    fragmentHost.navigateTo(EditScreenRoute.EDIT_SCREEN);
  }

  public void showSavedToast(boolean saved) {
    Toast.makeText(act, saved ? R.string.saved : R.string.notSaved, Toast.LENGTH_SHORT).show();
  }

  public void setDropperColor(int color) {
    dropper.setColor(color);
  }

  @Override
  public void selectImage(ImageData pendingImage) {
    // Stores the image for loadPendingImage, which the crop screen is expected to call with the
    // chosen rectangle.
    this.pendingImage = pendingImage;
    fragmentHost.navigateTo(ScreenType.CROP);
  }

  public void showOnboarding() {
    fragmentHost.showOverlay(new OnboardingFragment());
  }

  @Override
  public void loadPendingImage(RectF dstRect) {
    // dstRect is in fractions of the image. For example, 0.5 x 0.5 of a 4000 x 3000 image gives
    // 2000 x 1500. That exceeds 1920, so r = min(0.96, 1.28) = 0.96, giving 1920 x 1440.
    int w = (int) (dstRect.width() * pendingImage.width);
    int h = (int) (dstRect.height() * pendingImage.height);

    if (w > IMAGE_RESOLUTION || h > IMAGE_RESOLUTION) {
      float wr = IMAGE_RESOLUTION / w;
      float hr = IMAGE_RESOLUTION / h;
      float r = Math.min(wr, hr);
      w *= r;
      h *= r;
    }

    // Each show must be matched by exactly one hide, or the loading overlay stays up. The success
    // path hides it in createLayer and the error path hides it in onLoadFailed.
    handleMsg(Events.SHOW_LOADING);
    RequestBuilder<Bitmap> request = Glide.with(act).asBitmap();

    // The uri goes into the request now, so the callbacks don't need pendingImage, which is
    // cleared at the end of this method.
    request.load(pendingImage.uri);
    // CustomTarget asks Glide for a bitmap of the computed size, and the transformation crops it
    // to dstRect.
    request.transform(new CropTransformation(dstRect))
        .into(new CustomTarget<Bitmap>(w, h) {
          public void createLayer(Bitmap resource) {
            // Runs on the GL thread through BitmapTask, since a Texture must be created in the GL
            // context.
            Layer layer = new ImageLayer(new Texture(resource), document.effectHost);
            document.addLayer(layer);
            layer.enableEffect("eraserEffect");
            BrushSettings brush = (BrushSettings) layer.effects.get(
                "eraserEffect");
            brush.setSoftBrushTexture(brushTexture);

            updateGestureLayer();

            // Asks the edit screen to open the layer list, then opens that screen on the main
            // thread and ends the loading started above.
            App.instance.getSettings().putBoolean("autoOpenLayerList", true);
            handler.post(new ShowEditorTask(EditorScreen.this));
            postEvent(Events.HIDE_LOADING);
          }

          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // The new image is fitted on the next frame; the layer is built on the GL thread, and
            // a render is requested so the queue runs.
            renderer.needsFit = true;
            queueEvent(new BitmapTask(this::createLayer, resource));
            glView.requestRender();
          }

          @Override
          public void onLoadFailed(Drawable error) {
            // Ends the loading request and leaves the crop screen, so the user is not stuck behind
            // the overlay.
            postEvent(Events.HIDE_LOADING);
            fragmentHost.goBack();
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {
          }

          public void showEditor() {
            fragmentHost.navigateTo(EditScreenRoute.EDIT_SCREEN);
          }
        });

    pendingImage = null;
  }

  // Points the active tool at the given layer
  public final void setActiveLayer(Layer layer) {
    // In a tool mode only that tool's brush target moves to the layer and gesture keeps its old
    // layer; otherwise gesture follows the layer.
    if (eraserMode) {
      eraserTool.target = (BrushSettings) layer.effects.get("eraserEffect");
    } else if (viewportMode) {
      viewportTool.target = (BrushSettings) layer.effects.get("eraserEffect");
    } else {
      gesture.layer = layer;
    }
  }

  @Override
  public void addText(TextStyle style) {
    // This show is balanced by the HIDE_LOADING each text builder below posts; viewport mode
    // selects the variant that uses the text as a mask.
    postEvent(Events.SHOW_LOADING);
    if (!viewportMode) {
      queueEvent(new TextAddTask(this, style));
    } else {
      queueEvent(new TextAddEraserTask(this, style));
    }
    glView.requestRender();
  }

  /**
   * Must run on the GL thread, since it creates a Texture; the text is drawn at 1280 x 1280 and
   * added as a new active layer.
   */
  public void createTextLayer(TextStyle style) {
    Bitmap image = AppUtils.textToBitmap(
        new RectF(0, 0, TEXT_RESOLUTION, TEXT_RESOLUTION),
        style
    );
    Texture texture = new Texture(image);
    Layer layer = new TextLayer(style, texture, document.effectHost);
    document.addLayer(layer);
    layer.enableEffect("eraserEffect");
    BrushSettings brush = (BrushSettings) layer.effects.get(
        "eraserEffect");
    brush.setSoftBrushTexture(brushTexture);

    updateGestureLayer();
    handler.post(new TextAddedTask(this));
    postEvent(Events.HIDE_LOADING);
  }

  public void applyTextMask(TextStyle style) {
    // The caller's style is changed: the mask is always drawn in red, whatever color was chosen.
    style.color = Color.RED;
    Bitmap image = AppUtils.textToBitmap(
        new RectF(0, 0, TEXT_RESOLUTION, TEXT_RESOLUTION),
        style
    );
    Texture texture = new Texture(image);
    Layer layer = document.activeLayer;
    BrushSettings brush = (BrushSettings) layer.effects.get(
        "eraserEffect");
    // The previous mask texture is released before the new one replaces it, so its GPU memory is
    // freed.
    if (brush.getMaskTexture() != null) {
      brush.getMaskTexture().release();
    }
    brush.setMaskTexture(texture);
    postEvent(Events.HIDE_LOADING);

    handler.post(new RedrawTask(this));
    // The text editor closes, as after a text mask edit; the edit screen shows the loaded mask.
    handler.post(new TextMaskSetTask(this));
  }

  /**
   * Same mask rebuild as applyTextMask, without the extra redraw task.
   */
  public void updateTextMask(TextStyle style) {
    style.color = Color.RED;
    Bitmap image = AppUtils.textToBitmap(
        new RectF(0, 0, TEXT_RESOLUTION, TEXT_RESOLUTION),
        style
    );
    Texture texture = new Texture(image);

    Layer layer = document.activeLayer;

    BrushSettings brush = (BrushSettings) layer.effects.get(
        "eraserEffect");

    if (brush.getMaskTexture() != null) {
      brush.getMaskTexture().release();
    }
    brush.setMaskTexture(texture);
    postEvent(Events.HIDE_LOADING);

    handler.post(new TextMaskSetTask(this));
  }

  public void replaceTextLayer(TextStyle style) {
    Bitmap image = AppUtils.textToBitmap(
        new RectF(0, 0, TEXT_RESOLUTION, TEXT_RESOLUTION),
        style
    );
    Texture texture = new Texture(image);
    Layer layer = new TextLayer(style, texture, document.effectHost);

    // The new layer takes the place, transform and active flag of the current one
    Layer old = document.activeLayer;
    // The new layer takes the old one's index and offset, so the same list slot and position are
    // kept.
    layer.index = old.index;
    layer.offset.copyFrom(old.offset);
    document.activeLayer = layer;
    layer.active = true;
    document.layers.set(layer.index, layer);
    // The old layer is reset and its thumbnail bitmap dropped; a new thumbnail is rendered and the
    // caches are rebuilt for the swapped list.
    old.reset();
    document.layerBitmaps.remove(old);
    document.renderThumbnail(layer, false);
    document.updateLayerCaches();

    layer.enableEffect("eraserEffect");
    BrushSettings brush = (BrushSettings) layer.effects.get(
        "eraserEffect"
    );
    brush.setSoftBrushTexture(brushTexture);

    updateGestureLayer();
    handler.post(new TextReplacedTask(this));
    postEvent(Events.HIDE_LOADING);
  }

  @Override
  public void updateText(TextStyle style) {
    // Same routing as addText: viewport mode updates the mask instead of the layer.
    postEvent(Events.SHOW_LOADING);
    if (!viewportMode) {
      queueEvent(new TextUpdateTask(this, style));
    } else {
      queueEvent(new TextUpdateEraserTask(this, style));
    }
    glView.requestRender();
  }

  public void saveImage() {
    // The save runs on the GL thread, since the composited image is read from a GL buffer.
    postEvent(new ShowLoadingEvent(act.getString(R.string.saving)));
    queueEvent(new SaveTask(this));
  }

  public void clearDocument() {
    // Resets every layer and drops all buffers, and linear filtering goes back to on. Each cached
    // sticker texture is released, but the cache map itself is kept.
    for (Layer layer : document.layers) {
      layer.reset();
    }
    document.layers.clear();
    document.layerBitmaps.clear();
    document.prevBuffer = null;
    document.nextBuffer = null;
    document.currentBuffer = null;
    document.linearFilter = true;
    for (Texture bitmap : stickerLoader.textureCache.values()) {
      bitmap.release();
    }
  }

  public void saveRenderedImage() {
    Bitmap bitmap;

    // Rendering is done with linear filtering (grid hidden), then the previous filter is
    // restored, so saving leaves the document state unchanged.
    boolean wasLinear = document.linearFilter;
    // getImage composites into currentBuffer, which is then read back into a bitmap.
    document.setLinearFilter(true);
    document.getImage();
    bitmap = document.currentBuffer.toBitmap();
    document.setLinearFilter(wasLinear);

    // The file name is "t" plus the current time in milliseconds, and SaveResultCallback reports
    // the result.
    SaveImageTask saveTask = new SaveImageTask(act, bitmap, "Texta",
        "t" + System.currentTimeMillis(), new SaveResultCallback(this)
    );
    // Saving runs on a new thread once the bitmap has been read back.
    new Thread(saveTask).start();
  }

  public void showEditor() {
    fragmentHost.navigateTo(EditScreenRoute.EDIT_SCREEN);
  }

  public void popFragment() {
    fragmentHost.goBack();
  }

  public void retainSticker(String path) {
    stickerLoader.loadTexture(path);
  }

  /**
   * Counts down the path's references; for example, 2 becomes 1 and keeps the texture, 1 becomes 0
   * and removes and releases it. A path with no count throws, and the exception is printed.
   */
  public void releaseSticker(String path) {
    try {
      int count = stickerLoader.refCounts.get(path).intValue() - 1;
      stickerLoader.refCounts.put(path, count);
      if (count == 0) {
        stickerLoader.textureCache.remove(path).release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void addSticker(String path) {
    Texture texture = stickerLoader.loadTexture(path);

    // The layer gets retain and release tasks bound to its path, so it can adjust the sticker's
    // reference count itself.
    Layer layer = new StickerLayer(
        new RetainStickerTask(this, path),
        new ReleaseStickerTask(this, path), path, texture,
        document.effectHost
    );
    document.addLayer(layer);

    layer.enableEffect("eraserEffect");
    BrushSettings brush = (BrushSettings) layer.effects.get(
        "eraserEffect"
    );
    brush.setSoftBrushTexture(brushTexture);

    updateGestureLayer();
    // Calls handleMsg directly, so the loading counter drops on the caller's thread.
    handleMsg(Events.HIDE_LOADING);
  }

  @Override
  public void drawImage(Texture texture, Mat4 projection, Mat4 model) {
    // First pass: the transparency background program covers the quad at the texture's resolution.
    GLES20.glUseProgram(transparentProgram.program);
    GLES20.glUniformMatrix4fv(
        transparentProgram.uniformLocation("u_ProjM"),
        1, false, projection.values, 0
    );
    GLES20.glUniformMatrix4fv(
        transparentProgram.uniformLocation("u_ModelM"),
        1, false, model.values, 0
    );
    GLES20.glUniform2f(transparentProgram.uniformLocation("u_Resolution"),
        texture.width, texture.height
    );
    GLES20.glUniform1f(transparentProgram.uniformLocation("u_Scale"),
        36.0f
    );

    QuadGeometry.fullQuad.bindAttributes(transparentProgram);
    QuadGeometry.fullQuad.draw();

    // Second pass: the texture is drawn over that background with the same matrices, bound to
    // texture unit 0 at full opacity.
    GLES20.glUseProgram(shapeProgram.program);
    GLES20.glUniformMatrix4fv(
        shapeProgram.uniformLocation("u_ProjM"),
        1, false, projection.values, 0
    );
    GLES20.glUniformMatrix4fv(
        shapeProgram.uniformLocation("u_ModelM"),
        1, false, model.values, 0
    );
    shapeProgram.bindTexture("u_Texture", 0, texture);
    GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1.0f);

    QuadGeometry.fullQuad.bindAttributes(shapeProgram);
    QuadGeometry.fullQuad.draw();
  }

  @Override
  public void requestFontFile(UriCallback callback) {
    EventDispatcher.requestFontFile(this, callback);
  }

  @Override
  public void setViewportMode(boolean viewportMode) {
    // Turning on clears the eraser target and points the viewport tool at the active layer's
    // eraser brush; turning off returns the layer to gesture.
    Layer target = document.activeLayer;
    Gesture gestureHandler;

    if (viewportMode) {
      BrushSettings brush = (BrushSettings) target.effects.get(
          "eraserEffect"
      );
      eraserTool.target = null;
      viewportTool.target = brush;
      postEvent(Events.TOOL_CHANGED);
      gestureHandler = viewportTool;
    } else {
      viewportTool.target = null;
      gesture.layer = target;
      postEvent(Events.TOOL_CHANGED);
      gestureHandler = gesture;
    }

    this.viewportMode = viewportMode;
    // Either way eraser mode ends, keeping the two modes exclusive.
    eraserMode = false;

    touchHandler.setGesture(gestureHandler);
  }

  @Override
  public void setEraserMode(boolean eraserMode) {
    // Turning on points the eraser tool at the active layer's eraser brush and clears the viewport
    // target; turning off returns the layer to gesture.
    Layer target = document.activeLayer;
    Gesture gestureHandler;

    if (eraserMode) {
      BrushSettings brush = (BrushSettings) target.effects.get(
          "eraserEffect"
      );
      viewportTool.target = null;
      eraserTool.target = brush;
      gestureHandler = eraserTool;
    } else {
      eraserTool.target = null;
      gesture.layer = target;
      postEvent(Events.TOOL_CHANGED);
      gestureHandler = gesture;
    }

    this.eraserMode = eraserMode;
    viewportMode = false;

    touchHandler.setGesture(gestureHandler);
  }

  @Override
  public void resetTools() {
    viewportMode = false;
    eraserMode = false;
    viewportTool.target = null;
    eraserTool.target = null;
    postEvent(Events.TOOL_CHANGED);
    updateGestureLayer();
  }

  /**
   * Receives a decoded bitmap; BitmapTask hands it over when it runs.
   */
  public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
  }
}
