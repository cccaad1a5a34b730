/*
 * Adapter click callback; GalleryPresenter implements it and branches on the entry's itemType.
 */
package app.gallery.selection.item;

public interface ItemClickListener {
    void onItemClick(GalleryImage galleryImage, int position);
}
