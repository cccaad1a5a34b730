package app.masks.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvero.texta.ui.store.StoreFragment;

import app.brush.effect.EffectManager;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import app.brush.effect.stroke.BrushSettings.BrushAction;
import app.brush.effect.stroke.BrushSettings.BrushProperty;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.editor.AppDocument;
import app.editor.FragmentHost;
import app.editor.SheetController;
import app.main.AppEventBus;
import app.main.AppHolder;
import app.masks.panel.model.MaskItem;
import app.masks.panel.model.MaskPosition;
import app.render.gl.PixelFormat;
import c.g.a.framebuffer.ShaderLibrary;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.Layer;
import c.g.a.masks.Mask;
import c.g.a.masks.MaskType;

/**
 * Job 2 of issue 10: a shape mask is applied to the selected layer and undone; a locked splash
 * mask opens the store and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MasksBottomPresenterTest {
    private final List<BrushAction> rendered = new ArrayList<>();
    private final List<Fragment> overlays = new ArrayList<>();
    private BrushSettings brush;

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
        FragmentHost fragmentHost = new FragmentHost(null) {
            @Override
            public void showOverlay(Fragment fragment) {
                overlays.add(fragment);
            }
        };
        // The purchase stand-in answers unpaid.
        SheetController sheets = new SheetController(Robolectric.buildActivity(FragmentActivity.class).create().get());
        AppDocument[] document = new AppDocument[1];
        AppEventBus bus = (AppEventBus) Proxy.newProxyInstance(AppEventBus.class.getClassLoader(),
                new Class<?>[]{AppEventBus.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEffectRegistry": return effects;
                        case "getLayerHost": return document[0];
                        case "getShaderLibrary": return new ShaderLibrary();
                        case "getFragmentHost": return fragmentHost;
                        case "getSheetController": return sheets;
                        case "queueEvent":
                        case "post": ((Runnable) args[0]).run(); return null;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(RuntimeEnvironment.getApplication(), bus);
        AppHolder.component = new AppComponentImpl(builder);

        document[0] = new AppDocument(bus, effects);
        brush = new BrushSettings();
        Layer layer = new Layer(8, 8, effects) {
            @Override
            public Texture render() {
                return null;
            }
        };
        layer.effects.put("eraserEffect", brush);
        document[0].activeLayer = layer;
    }

    @Test
    public void shapeMaskIsAppliedAndUndoneWhileALockedSplashOpensTheStore() {
        MasksBottomPresenter presenter = new MasksBottomPresenter();

        // Locked while the purchase stand-in answers unpaid: the store opens, nothing is loaded.
        Mask splash = presenter.masksModel.masks.get(MaskType.SPLASH).get(1);
        assertTrue(splash.locked);
        presenter.onItemClicked(new MaskItem(splash, MaskPosition.MIDDLE, 1), 3);
        assertEquals(1, overlays.size());
        assertTrue(overlays.get(0) instanceof StoreFragment);
        assertNull(brush.getMaskTexture());

        // A loaded shape texture reaches the layer's eraser brush through the mask listener.
        Texture shape = new Texture(4, 4, PixelFormat.RED);
        new PresenterMaskListener(presenter).onValue(shape);
        assertSame(shape, brush.getMaskTexture());

        // Apply it, then undo: both go to the eraser effect, the undo in mask mode.
        new PresenterEntryRunnable(presenter, brush).run();
        presenter.applyOption(BrushAction.UNDO);
        assertEquals(Arrays.asList(BrushAction.APPLY_TEXTURE_MASK, BrushAction.UNDO), rendered);
        assertEquals(BrushSettings.BrushMode.MASK, brush.getBrushMode());
    }
}
