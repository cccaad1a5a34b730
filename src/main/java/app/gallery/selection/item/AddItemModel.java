/*
 * Data-less entry of type ADD; clicking it posts an OpenImageEvent.
 */
package app.gallery.selection.item;

public class AddItemModel extends GalleryImage {
    public AddItemModel() {
        super(ItemType.ADD);
    }
}
