/*
 * GL stand-in for tests (not part of the app): Robolectric cannot give a GLSurfaceView's render
 * thread an EGL context, so under Robolectric queued events and frames never run. This shadow of
 * android.opengl.GLSurfaceView plays the render thread's part on the main looper instead. It starts
 * no GLThread; after setRenderer, queueEvent, requestRender, onResume, a layout or a surface change
 * it posts one "GL turn" that runs the queued events in order (on a thread of their own, which the
 * turn waits for, since the real render thread is not the main thread) and, once the view has a non-zero
 * size (from layout or surfaceChanged), calls the renderer's onSurfaceCreated once (before the
 * events), onSurfaceChanged when the size is new, and one onDrawFrame if a render is due.
 * GLES calls are left to Robolectric (ShadowGLES20 hands out ids and reports success, the other
 * calls do nothing), so no pixels are drawn. RENDERMODE_CONTINUOUSLY draws one frame per turn, so
 * an idle looper stays idle. During a turn StandInEGL14 reports a current EGL context, as on the GL
 * thread. Enable both with @Config(shadows = {StandInGLSurfaceView.class, StandInEGL14.class}) or
 * the shadows= line of src/test/resources/robolectric.properties; run turns with
 * shadowOf(Looper.getMainLooper()).idle().
 */
package standin.gl;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class StandInGLSurfaceView extends ShadowSurfaceView {
    @RealObject private GLSurfaceView view;

    private GLSurfaceView.Renderer renderer;
    /** Other threads (an animation, a decoder) may queue events while a turn runs them. */
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean surfaceCreated;
    private boolean renderRequested;
    private boolean paused;
    private volatile boolean turnPosted;
    private int surfaceWidth;
    private int surfaceHeight;
    /** Size given by surfaceChanged, used when the view itself has not been laid out. */
    private int holderWidth;
    private int holderHeight;
    private Handler mainHandler;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        renderRequested = true;
        // A new size reaches the renderer on the next turn.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> postTurn());
        postTurn();
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        if (r == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        events.add(r);
        postTurn();
    }

    @Implementation
    protected void requestRender() {
        renderRequested = true;
        postTurn();
    }

    @Implementation
    protected void onPause() {
        paused = true;
    }

    @Implementation
    protected void onResume() {
        paused = false;
        renderRequested = true;
        postTurn();
    }

    @Implementation
    protected void surfaceCreated(SurfaceHolder holder) {
        postTurn();
    }

    @Implementation
    protected void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        holderWidth = w;
        holderHeight = h;
        renderRequested = true;
        postTurn();
    }

    @Implementation
    protected void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Implementation
    protected void surfaceRedrawNeeded(SurfaceHolder holder) {
        requestRender();
    }

    @Implementation
    protected void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        requestRender();
        // Posted after the turn, so it runs once the frame has been drawn.
        mainHandler.post(finishDrawing);
    }

    private synchronized void postTurn() {
        if (turnPosted) {
            return;
        }
        turnPosted = true;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(this::runTurn);
    }

    /**
     * Queued events run on a thread of their own, as on the real render thread, which is not the
     * main thread (Glide's blocking get, for one, refuses the main thread); the turn waits for them.
     */
    private void runEventsOffTheMainThread() {
        Throwable[] failure = new Throwable[1];
        Thread glThread = new Thread(() -> {
            try {
                Runnable event;
                while ((event = events.poll()) != null) {
                    event.run();
                }
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "GLThread (stand-in)");
        glThread.start();
        try {
            glThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        } else if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw new RuntimeException(failure[0]);
        }
    }

    private void runTurn() {
        turnPosted = false;
        StandInEGL14.enterGlTurn();
        try {
            // Events run even before a surface exists or while paused, as on the real render
            // thread. The renderer gets its calls only once the view has a size and is running.
            int w = view.getWidth() > 0 ? view.getWidth() : holderWidth;
            int h = view.getHeight() > 0 ? view.getHeight() : holderHeight;
            boolean ready = renderer != null && !paused && w > 0 && h > 0;
            if (ready && !surfaceCreated) {
                surfaceCreated = true;
                renderer.onSurfaceCreated(null, null);
            }
            runEventsOffTheMainThread();
            if (!ready) {
                return;
            }
            if (w != surfaceWidth || h != surfaceHeight) {
                surfaceWidth = w;
                surfaceHeight = h;
                renderer.onSurfaceChanged(null, w, h);
                renderRequested = true;
            }
            if (renderRequested || renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                renderRequested = false;
                renderer.onDrawFrame(null);
            }
        } finally {
            StandInEGL14.exitGlTurn();
        }
    }
}
