/*
 * Contract for the gallery list; GalleryPresenter.onHistoryLoaded feeds addItems with history
 * entries.
 */
package app.gallery.selection;

import java.util.List;

import app.gallery.selection.item.GalleryImage;

public interface GalleryView extends com.arellomobile.mvp.MvpView {
    void setItems(List<  GalleryImage > items);

    void addItems(List<  GalleryImage > items);
}
