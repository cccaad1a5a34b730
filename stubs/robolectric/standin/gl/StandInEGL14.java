/*
 * GL stand-in for tests (not part of the app), used with StandInGLSurfaceView: a shadow of
 * android.opengl.EGL14 whose eglGetCurrentContext answers as a real device would. While the
 * stand-in runs a GL turn (renderer callbacks and queued events) it returns a current context;
 * elsewhere it returns EGL14.EGL_NO_CONTEXT. Robolectric leaves EGL14's EGL_NO_* constants null
 * (their native class init does not run), so this shadow fills them with handle-0 objects. The other
 * EGL14 calls keep Robolectric's ShadowEGL14 behaviour.
 */
package standin.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(EGL14.class)
public class StandInEGL14 extends ShadowEGL14 {
    private static int glTurnDepth;
    private static EGLContext glContext;

    @Implementation
    protected static void _nativeClassInit() {
        ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_CONTEXT", handle(EGLContext.class, 0L));
        ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_DISPLAY", handle(EGLDisplay.class, 0L));
        ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_SURFACE", handle(EGLSurface.class, 0L));
    }

    @Implementation
    protected static EGLContext eglGetCurrentContext() {
        if (glTurnDepth > 0) {
            if (glContext == null) {
                glContext = handle(EGLContext.class, 1L);
            }
            return glContext;
        }
        return EGL14.EGL_NO_CONTEXT;
    }

    static void enterGlTurn() {
        glTurnDepth++;
    }

    static void exitGlTurn() {
        glTurnDepth--;
    }

    private static <T> T handle(Class<T> type, long id) {
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(long.class, id));
    }
}
