/*
 * Drives the masks bottom panel: it lists the mask groups, loads a picked mask with Glide,
 * installs a Texture as the active layer's mask in applyMask, and mirrors the brush settings' mask
 * undo/redo state on the view. onFirstViewAttach binds to the active layer, registers this
 * presenter on its brush settings, the layer host and the app's event bus, and turns on viewport
 * mode; bindLayer repeats the brush part for another layer, and onDestroy removes the
 * registrations again. Texture and brush work is queued on the editor's event queue with a render
 * request, while view updates go through getViewState().
 */
package app.masks.panel;

import android.graphics.Bitmap;

import app.main.EditorApi;
import app.main.AppHolder;
import com.norvero.texta.R;
import app.main.LayerHost;
import app.brush.effect.stroke.BrushRenderer;
import app.brush.effect.stroke.BrushSettings;
import app.di.AppComponentImpl;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.Layer;
import c.g.a.masks.Mask;
import c.g.a.masks.MaskLoader;
import c.g.a.masks.MaskTarget;
import c.g.a.masks.MaskType;
import app.fragment.OpenFragmentEvent;
import app.imagepicker.ScreenType;
import app.masks.panel.model.ExpandGroup;
import app.masks.panel.model.FoldGroup;
import app.masks.panel.model.MaskItem;
import app.masks.panel.model.MaskPosition;
import app.masks.panel.model.PanelItem;

import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.texta.ui.store.StoreFragment;

import app.editor.AppDocument;
import com.arellomobile.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MasksBottomPresenter extends MvpPresenter<MasksView>
        implements EventListener, BrushSettings.MaskUndoRedoListener {

    /**
     * Renderer stored under "eraserEffect" in the editor's effect registry; applyTextureMask and
     * applyBrushAction hand it settings whose action they have just set.
     */
    public BrushRenderer brushRenderer;
    public EditorApi editor;
    /**
     * Created with this presenter; onFirstViewAttach adds it through the layer host and onDestroy
     * removes it from the AppDocument's listener list.
     */
    public final LayerHost.SelectionListener layerListener = new PresenterSelectListener(this);

    public LayerHost layerHost;

    /**
     * Eraser settings this presenter listens to; null until onFirstViewAttach or bindLayer runs,
     * so clearMask and releaseMaskTexture fail with NullPointerException before then.
     */
    public BrushSettings brush;

    /**
     * Per-type mask lists; onFirstViewAttach reads them, handleMsg unlocks them in place, and its
     * context is the one Glide loads with.
     */
    public MaskLoader maskLoader = new MaskLoader();

    public boolean textModeActive = false;

    /**
     * The "eraserEffect" entry is cast to BrushRenderer, so an entry of another type throws
     * ClassCastException here.
     */
    public MasksBottomPresenter() {
        super();
        editor = ((AppComponentImpl) AppHolder.component).getEditor();
        brushRenderer = (BrushRenderer)
                editor.getEffectRegistry()
                        .effects
                        .get("eraserEffect");

        layerHost = editor.getLayerHost();
    }

    @Override
    public void onDestroy() {
        if (!textModeActive) {
            editor.resetTools();
        }
        // Needs brush set first by onFirstViewAttach or bindLayer. Detaches both listeners attached
        // while active.
        brush.getMaskUndoRedoListeners().remove(this);
        ((AppDocument) layerHost).listeners.remove(layerListener);
        c.g.a.events.core.EventBus.remove(this);
        // The mask texture is released, on the GL thread, only when one is set.
        if (brush.getMaskTexture() != null) {
            editor.queueEvent(new PresenterReleaseMaskTextureRunnable(this));
            editor.requestRender();
        }
    }

    @Override
    public void onFirstViewAttach() {
        // One ExpandGroup per mask type, in MaskType declaration order; the groups start collapsed
        // and hold their masks for later expansion.
        List<PanelItem> items = new ArrayList<>();
        // TEXT is listed only when font settings exist. Every other type needs a non-null list
        // in maskLoader.masks, or size() throws.
        for (MaskType type : MaskType.values()) {
            if (type == MaskType.TEXT && editor.getFontSettings() == null) {
                continue;
            }
            if (type != MaskType.TEXT) {
                List<MaskItem> innerItems = new ArrayList<>();
                List<Mask> masks = maskLoader.masks.get(type);
                int count = 0;
                // Example: 3 masks give maxId 2, so indexes 0, 1, 2 become START, MIDDLE, END; a
                // single mask is START, since count == 0 is tested first; an empty list adds a
                // group with no items.
                int maxId = masks.size() - 1;
                for (Mask mask : masks) {
                    MaskPosition position;
                    if (count == 0) {
                        position = MaskPosition.START;
                    } else if (count == maxId) {
                        position = MaskPosition.END;
                    } else {
                        position = MaskPosition.MIDDLE;
                    }
                    innerItems.add(new MaskItem(mask, position, count++));
                }
                items.add(new ExpandGroup(type, innerItems));
            } else {
                // The TEXT group carries only an icon and no masks; clicking it navigates to the
                // text editor instead of expanding.
                items.add(new ExpandGroup(R.drawable.your_text, MaskType.TEXT));
            }
        }
        getViewState().setItems(items);


        // Reads the active layer's settings; the casts throw ClassCastException if the host is not
        // an AppDocument or the entry is not BrushSettings.
        BrushSettings settings = (BrushSettings) ((AppDocument) layerHost)
                .activeLayer
                .effects
                .get("eraserEffect");
        // Drops the listener from any earlier settings, so mask history changes arrive from one
        // brush only.
        if (this.brush != null) {
            this.brush
                    .getMaskUndoRedoListeners()
                    .remove(this);
        }
        settings.getMaskUndoRedoListeners().add(this);
        settings.setShowOtherLayers(true);
        getViewState().setAddDeleteBtnsVisible(false);
        // Example: undo holds 2 entries and redo none, so the undo/redo controls show, undo is
        // active and redo is not; both empty hides them.
        boolean maskUndoRedoEmpty = settings.getMaskUndo().isEmpty()
                && settings.getMaskRedo().isEmpty();
        getViewState().setUndoRedoVisible(!maskUndoRedoEmpty);

        getViewState().setUndoBtnActive(!settings.getMaskUndo().isEmpty());
        getViewState().setRedoBtnActive(!settings.getMaskRedo().isEmpty());

        getViewState().setAllLayersVisibleModeActive(settings.isShowOtherLayers());
        boolean showOtherLayers = settings.isShowOtherLayers();
        editor.queueEvent(new PresenterVisibilityRunnable(this, showOtherLayers));
        editor.requestRender();
        // Assigned after listener setup so that onDestroy and later calls act on this layer's
        // settings.
        brush = settings;
        if (settings.getMaskTexture() != null) {
            // Add/delete controls, hidden above, come back only when this layer already has a
            // mask.
            getViewState().setAddDeleteBtnsVisible(true);
        }
        layerHost.addSelectionListener(layerListener);
        // Lets the user move and scale the mask; onDestroy and showEraserPanel leave this mode.
        editor.setViewportMode(true);
        // The edit screen hands its events (such as "unlock_all") on to the listeners on this bus.
        c.g.a.events.core.EventBus.register(this);
    }

    public void setOtherLayersVisible(boolean visible) {
        if (visible) {
            layerHost.showAllLayers();
        } else {
            layerHost.hideOtherLayers();
        }
    }

    @Override
    public void handleBackPressed() {
        showEraserPanel();
    }

    public void onItemClicked(PanelItem item, int position) {
        // Item type ordinals: 0 = group header, 1 = mask entry, 2 = collapse handle.
        switch (item.getType().ordinal()) {
            case 0:
                ExpandGroup headerItem = (ExpandGroup) item;
                MaskType group = headerItem.group;
                if (group == MaskType.TEXT) {
                    // Makes onDestroy skip resetTools() when the panel closes for the editor.
                    textModeActive = true;
                    ((app.editor.FragmentHost) editor.getFragmentHost()).navigateTo(ScreenType.EDIT_TEXT);
                } else {
                    // Expanding replaces the header with its masks followed by a FoldGroup handle.
                    // Example: a header at 2 with 3 masks becomes masks at 2, 3, 4 and the handle
                    // at 5.
                    FoldGroup dropdown = new FoldGroup(group, headerItem.masks);
                    List<PanelItem> drop = new ArrayList<>(headerItem.masks);
                    drop.add(dropdown);
                    getViewState().replaceItemWithItems(
                            position, drop
                    );
                }
                break;
            case 2:
                FoldGroup closeHandle = (FoldGroup) item;
                // Assumes the masks sit in the count rows just above the handle. Example: a handle
                // at 5 with 3 masks replaces rows 2 to 5, four items, with one ExpandGroup at 2.
                item = new ExpandGroup(closeHandle.group, closeHandle.masks);
                int count = closeHandle.masks.size();
                getViewState().replaceItemsWithItem(
                        position - count, count + 1, item
                );
                break;
            case 1:
                MaskItem maskItem = (MaskItem) item;
                Mask mask = maskItem.mask;
                // Unlocked masks are loaded by Glide from mask.path as a Bitmap into a MaskTarget
                // tied to this presenter; locked ones open the store overlay instead.
                if (!mask.locked) {
                    RequestBuilder<Bitmap> request = Glide.with(maskLoader.context).asBitmap();
                    request.load(mask.path);
                    request.into(new MaskTarget(maskLoader, new PresenterMaskListener(this)));
                } else {
                    ((app.editor.FragmentHost) editor.getFragmentHost()).showOverlay(new StoreFragment());
                }
                break;
        }
    }

    @Override
    public void onMaskUndoChange(BrushSettings settings) {
        // The view is updated through a runnable posted on the editor, which carries the settings
        // that changed; redo below works the same way.
        editor.post(new PresenterUndoStateRunnable(this, settings));
    }

    @Override
    public void onMaskRedoChange(BrushSettings settings) {
        editor.post(
                new PresenterRedoStateRunnable(this, settings)
        );
    }

    @Override
    public void handleMsg(Event e) {
        // Only "unlock_all" is handled: every mask in every loaded list is unlocked in place and
        // the view refreshes; other events are ignored.
        if (e.name.equals("unlock_all")) {
            for (MaskType type : maskLoader.masks.keySet()) {
                Iterator<Mask> iterator = maskLoader.masks.get(type).iterator();
                while (iterator.hasNext()) {
                    iterator.next().locked = false;
                }
            }
            getViewState().refresh();
        }
    }

    /**
     * Repeats the settings setup from onFirstViewAttach for a newly selected layer. Here add/delete stay hidden
     * and no selection listener is added.
     */
    public final void bindLayer(Layer layer) {
        BrushSettings settings = (BrushSettings) layer.effects.get("eraserEffect");
        if (this.brush != null) {
            this.brush.getMaskUndoRedoListeners().remove(this);
        }
        settings.getMaskUndoRedoListeners().add(this);
        settings.setShowOtherLayers(true);
        getViewState().setAddDeleteBtnsVisible(false);
        boolean maskUndoRedoEmpty = settings.getMaskUndo().isEmpty()
                && settings.getMaskRedo().isEmpty();
        getViewState().setUndoRedoVisible(!maskUndoRedoEmpty);

        getViewState().setUndoBtnActive(!settings.getMaskUndo().isEmpty());
        getViewState().setRedoBtnActive(!settings.getMaskRedo().isEmpty());

        getViewState().setAllLayersVisibleModeActive(settings.isShowOtherLayers());
        boolean showOtherLayers = settings.isShowOtherLayers();
        editor.queueEvent(new PresenterVisibilityRunnable(this, showOtherLayers));
        editor.requestRender();
        brush = settings;
    }

    public void applyTextureMask(BrushSettings settings) {
        settings.setAction(BrushSettings.BrushAction.APPLY_TEXTURE_MASK);
        brushRenderer.handleState(settings);
    }

    public void applyMask(Texture mask) {
        // Reads the active layer now, so the texture goes to whichever layer is active at call
        // time, which may differ from brush.
        BrushSettings settings = (BrushSettings) ((AppDocument) editor.getLayerHost())
                .activeLayer
                .effects
                .get("eraserEffect");
        // The previous texture is queued to TextureReleaseRunnable before it is replaced, so its
        // reference is not dropped.
        if (settings.getMaskTexture() != null) {
            editor.queueEvent(new TextureReleaseRunnable(settings.getMaskTexture()));
        }
        settings.setMaskTexture(mask);
        editor.requestRender();
        editor.post(new PresenterToolbarRunnable(this));
    }

    public void clearMask() {
        // Releases on the calling thread, unlike onDestroy which queues the release; throws
        // NullPointerException if no texture is set.
        brush.getMaskTexture().release();
        brush.setMaskTexture(null);
        brush.setMaskPosition(null);
    }

    public void showEraserPanel() {
        // Leaves viewport mode first, then swaps the bottom panel via the editor event and
        // announces the eraser fragment on the greenrobot EventBus.
        editor.setViewportMode(false);
        editor.postEvent(new SetBottomPanelEvent(new EraserBottomFragment()));
        EventBus.getDefault().post(new OpenFragmentEvent(EraserBottomFragment.class));
    }

    public void enableToolbar() {
        getViewState().setAddDeleteBtnsVisible(true);
    }

    public final void queueBrushAction(BrushSettings.BrushAction action) {
        // Reads the active layer's settings at call time, which may differ from brush.
        BrushSettings settings = (BrushSettings) ((AppDocument) editor.getLayerHost())
                .activeLayer
                .effects
                .get("eraserEffect");
        // The queued runnable carries the settings read above, so a later layer switch does not
        // redirect it.
        editor.queueEvent(new PresenterBrushActionRunnable(this, settings, action));
        editor.requestRender();
    }

    public void releaseMaskTexture() {
        // Same as clearMask but keeps the mask position; a texture must be set.
        brush.getMaskTexture().release();
        brush.setMaskTexture(null);
    }
    /**
     * Active exactly when the undo stack has any entry; updateRedoState does the same for redo.
     */
    public void updateUndoState(BrushSettings settings) {
        getViewState().setUndoBtnActive(!settings.getMaskUndo().isEmpty());
    }

    public void updateRedoState(BrushSettings settings) {
        getViewState().setRedoBtnActive(!settings.getMaskRedo().isEmpty());
    }

    /**
     * If handleState throws, the restore below is skipped and the settings stay in MASK mode; the
     * action itself is never cleared.
     */
    public void applyBrushAction(BrushSettings settings, BrushSettings.BrushAction action) {
        settings.setAction(action);
        // Undo and redo act on the mask history only in MASK mode; the eraser's own mode is kept
        // for the eraser panel.
        BrushSettings.BrushMode mode = settings.getBrushMode();
        settings.setBrushMode(BrushSettings.BrushMode.MASK);
        brushRenderer.handleState(settings);
        settings.setBrushMode(mode);
    }
}
