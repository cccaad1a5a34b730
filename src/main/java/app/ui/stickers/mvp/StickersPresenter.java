/*
 * Drives the stickers panel: on first view attach it turns the editor's loaded sticker packs into
 * set items, shows them with the sticker grid hidden, and subscribes to the event bus. Tapping a
 * set opens it, closes it or switches to it, filling the grid with that pack's stickers; tapping a
 * sticker adds it to the editor and refreshes the layer list, or opens the store if it is locked.
 * selectedIndex, the open set or -1, is shared by these paths and by the unlock handler.
 */
package app.ui.stickers.mvp;

import c.g.a.events.Events;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;
import app.editor.AddStickerTask;
import app.editor.EditorScreen;
import app.editor.SheetController;
import app.placeholder.Placeholder;
import app.stickers.StickerPack;
import app.stickers.sets.SetItem;
import app.stickers.sets.SetSelectListener;
import app.stickers.picker.StickerItem;
import app.stickers.picker.StickerSelectListener;

import com.arellomobile.mvp.MvpPresenter;

import app.di.AppComponentImpl;
import app.main.AppHolder;
import com.norvero.texta.ui.store.StoreFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class StickersPresenter extends MvpPresenter<StickersView> implements SetSelectListener, StickerSelectListener {

    public SheetController userSettings;
    public EditorScreen editorRouter;
    public List<SetItem> stickerSets;
    /**
     * Index into stickerSets of the open set, or -1 when none is open.
     */
    public int selectedIndex;


    public StickersPresenter() {
        stickerSets = new ArrayList<>();
        selectedIndex = -1;
        editorRouter = (EditorScreen) ((AppComponentImpl) AppHolder.component).getEditor();
        userSettings = editorRouter.sheets;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus that onFirstViewAttach registered it on, so unlock events stop arriving.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStickerSelected(StickerItem sticker, int position) {
        if (sticker.unlocked) {
            EditorScreen screen = this.editorRouter;
            String url = sticker.url;
            screen.sendEvent(Events.BEFORE_ADD_STICKER);
            screen.queueEvent(new AddStickerTask(screen, url));
            screen.glView.requestRender();
            // RefreshLayersTask is queued after AddStickerTask, so the layer refresh sits behind
            // the addition in the editor's queue.
            editorRouter.queueEvent(new RefreshLayersTask(this));
        } else {
            editorRouter.fragmentHost.showOverlay(new StoreFragment());
        }
    }

    @Override
    public void onSetSelected(SetItem setItem, int position) {
        // Tapping the open set again closes it: with selectedIndex 2, tapping 2 unmarks and
        // refreshes set 2, then hides the grid.
        if (position == selectedIndex) {
            selectedIndex = -1;
            stickerSets.get(position).selected = false;
            getViewState().refreshStickerSetItem(position);
            getViewState().hideStickers();
            return;
        }

        // Switching from 2 to 5 unmarks and refreshes 2 before marking 5 and loading its stickers.
        if (selectedIndex != -1) {
            stickerSets.get(selectedIndex).selected = false;
            getViewState().refreshStickerSetItem(selectedIndex);
        }

        selectedIndex = position;
        stickerSets.get(selectedIndex).selected = true;
        getViewState().refreshStickerSetItem(selectedIndex);
        loadSelectedStickers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockAllEvent(Placeholder event) {
        // nothing to refresh while no set is open
        if (selectedIndex != -1) {
            loadSelectedStickers();
        }
    }

    /**
     * Requires selectedIndex != -1, otherwise get(-1) throws. A sticker is unlocked when its pack
     * is not premium or premium has been unlocked, which is why an unlock event reruns this to
     * rebuild the flags.
     */
    public final void loadSelectedStickers() {
        List<StickerItem> stickers = new ArrayList<>();
        StickerPack pack = stickerSets.get(selectedIndex).set;
        for (String url : pack.files)
            stickers.add(new StickerItem(url, !pack.premium || userSettings.isPremiumUnlocked()));
        getViewState().showStickers(stickers);
    }

    public void updateLayers() {
        SimpleEvent event = new SimpleEvent(
                "updateLayerItems",
                "layerList",
                ThreadType.MAIN
        );

        editorRouter.postEvent(event);
    }

    @Override
    public void onFirstViewAttach() {
        // Load set items
        for (StickerPack pack : editorRouter.stickerLoader.stickers)
            stickerSets.add(new SetItem(pack));
        getViewState().setStickerSets(stickerSets);
        getViewState().hideStickers();
        EventBus.getDefault().register(this);
    }

}
