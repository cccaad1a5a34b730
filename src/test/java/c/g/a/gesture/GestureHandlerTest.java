package c.g.a.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.brush.effect.EffectManager;
import app.main.EditorApi;
import app.main.TouchHandler;
import app.model2.Transform;
import app.render.gl.PixelFormat;
import c.g.a.framebuffer.ShaderLibrary;
import c.g.a.framebuffer.Texture;
import standin.gl.StandInEGL14;
import standin.gl.StandInGLSurfaceView;

/**
 * Job 12: touches on the GL view go through TouchHandler to GestureHandler, which queues its
 * changes for the GL thread (the GL stand-in runs them on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInGLSurfaceView.class, StandInEGL14.class})
public class GestureHandlerTest {

    // All events share one down time, as a single gesture's events do.
    private final long downTime = SystemClock.uptimeMillis();

    @Test
    public void dragThenPinchMovesScalesAndRotatesTheSelectedLayer() {
        GLSurfaceView glView = new GLSurfaceView(RuntimeEnvironment.getApplication());
        Transform view = new Transform();
        // The editor's part of the bus as EditorScreen does it off the GL thread: queued work goes
        // to the GL view, and the view transform is identity.
        EditorApi bus = (EditorApi) Proxy.newProxyInstance(EditorApi.class.getClassLoader(),
                new Class<?>[]{EditorApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // Queued changes go to the GL view and apply only when the main looper is
                        // idled.
                        case "queueEvent": glView.queueEvent((Runnable) args[0]); return null;
                        case "requestRender": glView.requestRender(); return null;
                        case "getViewTransform": return view;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        ImageLayer layer = new ImageLayer(new Texture(400, 200, PixelFormat.RGBA),
                new EffectManager(new ShaderLibrary()));
        // The layer starts at (200, 100).
        layer.offset.translate(200, 100);
        GestureHandler gesture = new GestureHandler(bus);
        gesture.layer = layer;
        TouchHandler touchHandler = new TouchHandler();
        touchHandler.setGesture(gesture);
        glView.setOnTouchListener(touchHandler);

        // Drag one finger by (30, 40).
        glView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        glView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 140));
        assertEquals(200f, layer.offset.x, 0f); // queued for the GL thread, not applied yet
        shadowOf(Looper.getMainLooper()).idle();
        // The layer moves by the drag: 200 + 30 = 230 and 100 + 40 = 140.
        assertEquals(230f, layer.offset.x, 0.001f);
        assertEquals(140f, layer.offset.y, 0.001f);

        // A second finger lands 100 px to the right, then moves to 200 px: the layer doubles.
        glView.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 140, 230, 140));
        glView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 140, 330, 140));
        shadowOf(Looper.getMainLooper()).idle();
        // The finger distance grows from 100 to 200 px, so scale goes from 1 to 2.
        assertEquals(2f, layer.offset.scale, 0.001f);
        assertEquals(2f, layer.offset.scaleX, 0.001f);

        // The second finger turns 30 degrees clockwise on screen at the same distance: the layer
        // turns with it and keeps its size and place.
        float x = 130 + 200 * (float) Math.cos(Math.toRadians(30));
        // Screen y points down, so a positive sine turns the point clockwise, at a distance of 200
        // from the first finger.
        float y = 140 + 200 * (float) Math.sin(Math.toRadians(30));
        glView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 140, x, y));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30f, layer.offset.rotation, 0.01f);
        assertEquals(2f, layer.offset.scale, 0.001f);
        // The first finger stays at (130, 140), so the layer keeps its place.
        assertEquals(230f, layer.offset.x, 0.001f);
        assertEquals(140f, layer.offset.y, 0.001f);
    }

    private MotionEvent event(int action, float... xy) {
        // xy holds x, y pairs; an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, so a finger keeps its id from one event to the next.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Event time is now. Meta and button state are 0, precision is 1, and device, edge flags,
        // source and flags are 0.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, props, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
