package app.editor.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brush.effect.EffectManager;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.BrushSettings.BrushAction;
import app.brush.effect.stroke.BrushSettings.BrushMode;
import app.brush.effect.stroke.BrushSettings.BrushProperty;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.main.AppEventBus;
import app.main.AppHolder;
import c.g.a.framebuffer.ShaderLibrary;

/**
 * Job 1 of issue 10: the eraser panel's sliders, mode and history buttons reach the layer's
 * "eraserEffect" brush and its renderer.
 */
@RunWith(RobolectricTestRunner.class)
public class EraserPresenterTest {
    private final List<String> busCalls = new ArrayList<>();
    private final List<BrushAction> rendered = new ArrayList<>();

    @Before
    public void setUp() {
        EffectManager effects = new EffectManager(new ShaderLibrary());
        // The GL work of the renderer is not under test; it records the action it is handed.
        effects.effects.put("eraserEffect", new BrushRenderer(new ShaderLibrary()) {
            @Override
            public void handleState(BrushSettings hud) {
                rendered.add((BrushAction) hud.getValue(BrushProperty.ACTION));
            }
        });
        AppEventBus bus = (AppEventBus) Proxy.newProxyInstance(AppEventBus.class.getClassLoader(),
                new Class<?>[]{AppEventBus.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEffectRegistry": return effects;
                        case "queueEvent":
                        case "post": ((Runnable) args[0]).run(); return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default:
                            busCalls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(RuntimeEnvironment.getApplication(), bus);
        AppHolder.component = new AppComponentImpl(builder);
    }

    @Test
    public void slidersModeAndHistoryReachTheEraserBrush() {
        EraserPresenter presenter = new EraserPresenter();
        presenter.brush = new BrushSettings();

        // Each listener is attached to the slider whose setter it calls.
        new EraserOpacityListener(presenter).onSliderChanged(0.5f);
        new EraserSoftnessListener(presenter).onSliderChanged(0.3f);
        new EraserHardnessListener(presenter).onSliderChanged(0.7f);
        new EraserWidthListener(presenter).onSliderChanged(0.2f);
        assertEquals(0.5f, presenter.brush.getRadius(), 0f);
        assertEquals(0.3f, presenter.brush.getHardness(), 0f);
        assertEquals(0.7f, presenter.brush.getOpacity(), 0f);
        assertEquals(0.2f, (Float) presenter.brush.getValue(BrushProperty.BRUSH_OFFSET), 0f);

        // Erase turns eraser mode on; choosing the same mode again turns it off.
        assertTrue(presenter.changeBrushMode(BrushMode.ERASE));
        assertTrue(busCalls.contains("setEraserMode[true]"));
        assertFalse(presenter.changeBrushMode(BrushMode.ERASE));
        assertTrue(busCalls.contains("setEraserMode[false]"));

        presenter.attachBrushStyle(BrushAction.UNDO);
        presenter.attachBrushStyle(BrushAction.REDO);
        presenter.attachBrushStyle(BrushAction.INVERT);
        assertEquals(Arrays.asList(BrushAction.UNDO, BrushAction.REDO, BrushAction.INVERT), rendered);
    }
}
