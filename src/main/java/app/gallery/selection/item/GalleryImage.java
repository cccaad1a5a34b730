/*
 * Base of all list entries; itemType selects the view holder and the click branch.
 */
package app.gallery.selection.item;

public abstract class GalleryImage {
    public ItemType itemType;

    public GalleryImage(ItemType itemType) {
        this.itemType = itemType;
    }
}
