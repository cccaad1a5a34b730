/*
 * Entry without fields; GalleryAdapter casts to it in the ordinal-2 branch.
 */
package app.gallery.selection.item;

public class SavedImageItemModel extends GalleryImage {
    protected SavedImageItemModel() {
        super(null);
    }
}
