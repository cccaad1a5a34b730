package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brush.effect.EffectManager;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.main.AppHolder;
import app.main.EditorApi;
import app.main.RawResources;
import app.model2.Transform;
import app.render.gl.PixelFormat;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;
import c.g.a.gesture.Layer;

/**
 * A document with three layers goes through the editor's add, select, reorder and remove, under
 * the GL stand-in (no pixels). The bus plays EditorScreen's part: post goes to the main looper,
 * and GL work (queueEvent) runs at once, as it does on the GL thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDocumentTest {

    @Test
    public void threeLayersAddSelectReorderRemove() {
        Context context = RuntimeEnvironment.getApplication();
        // The shader set-up EditorScreen.initGl does for the program the document draws with.
        ShaderRegistryImpl shaders = new ShaderRegistryImpl();
        // Both shader sets must be loaded before createProgram, which names one vertex and one
        // fragment shader from them.
        shaders.loadShaders(context, GLES20.GL_VERTEX_SHADER, RawResources.vertex_shaders_core);
        shaders.loadShaders(context, GLES20.GL_FRAGMENT_SHADER, RawResources.fragment_shaders_core);
        shaders.createProgram("shapeTexturing", "textured_shape_vs", "textured_shape_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_Texture", "u_Opacity"});
        Transform view = new Transform();
        Handler handler = new Handler(Looper.getMainLooper());
        // The bus has to return the document, but the document is built with the bus. The
        // one-element array is filled once the document exists.
        AppDocument[] host = new AppDocument[1];
        EditorApi bus = (EditorApi) Proxy.newProxyInstance(EditorApi.class.getClassLoader(),
                new Class<?>[]{EditorApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getShaderLibrary": return shaders;
                        case "getViewTransform": return view;
                        case "getLayerHost": return host[0];
                        // Posted work runs only when the main looper is idled, so each step below
                        // idles before it asserts.
                        case "post": handler.post((Runnable) args[0]); return null;
                        case "queueEvent": ((Runnable) args[0]).run(); return null;
                        case "requestRender": return null;
                        // Any other bus call fails with the method's name, so unexpected use of
                        // the bus shows up at once.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // The component has to be in place before AppDocument and the layers are created.
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(context, bus);
        AppHolder.component = new AppComponentImpl(builder);
        EffectManager effects = new EffectManager(shaders);
        AppDocument document = new AppDocument(bus, effects);
        host[0] = document;
        List<Layer> selections = new ArrayList<>();
        // Every selection is recorded; the checks look at the most recent one.
        document.addSelectionListener(selections::add);

        // Add: the first layer sets the canvas and stays untouchable; later ones are fitted into
        // it, centred, and become the active layer.
        ImageLayer base = new ImageLayer(new Texture(400, 200, PixelFormat.RGBA), effects);
        ImageLayer first = new ImageLayer(new Texture(100, 100, PixelFormat.RGBA), effects);
        ImageLayer second = new ImageLayer(new Texture(50, 50, PixelFormat.RGBA), effects);
        document.addLayer(base);
        document.addLayer(first);
        document.addLayer(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(base, first, second), document.layers);
        assertEquals(400, document.canvasWidth);
        assertEquals(200, document.canvasHeight);
        assertFalse(base.touchable);
        // A 100x100 layer fitted into the 400x200 canvas gets scale min(400/100, 200/100) = 2. It
        // is centred at the canvas centre, (200, 100).
        assertEquals(2f, first.offset.scale, 0f);
        assertEquals(200f, first.offset.x, 0f);
        assertEquals(100f, first.offset.y, 0f);
        assertSame(second, document.activeLayer);
        assertTrue(second.active);
        assertSame(second, selections.get(selections.size() - 1));

        // Select the middle layer.
        document.activateLayer(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, document.activeLayer);
        assertTrue(first.active);
        assertFalse(second.active);
        assertSame(first, selections.get(selections.size() - 1));

        // Reorder as the layer list does (LayerListPresenter.onLayerMoved): move it to the top.
        document.layers.add(2, document.layers.remove(1));
        document.reindexLayers();
        assertEquals(Arrays.asList(base, second, first), document.layers);
        assertEquals(1, second.index);
        assertEquals(2, first.index);

        // Remove the active top layer: the nearest visible layer below becomes active.
        document.deleteLayer(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(base, second), document.layers);
        assertSame(second, document.activeLayer);
        assertFalse(document.layerBitmaps.containsKey(first));
        assertSame(second, selections.get(selections.size() - 1));
    }
}
