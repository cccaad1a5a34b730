/*
 * Commands the presenter sends to the stickers view: show or hide the sticker grid, set the set
 * list, redraw one set.
 */
package app.ui.stickers.mvp;

import c.g.a.events.core.EventListener;
import app.stickers.sets.SetItem;
import app.stickers.picker.StickerItem;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface StickersView extends MvpView, EventListener {

    void showStickers(List<StickerItem> stickers);

    void setStickerSets(List<SetItem> stickerSets);

    void hideStickers();

    void refreshStickerSetItem(int index);

}
