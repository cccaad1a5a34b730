/*
 * IMAGE entry whose history item supplies the path and size used for loading and clicks.
 */
package app.gallery.selection.item;

import app.history.db.GalleryHistoryItem;

public class ImageItemModel extends GalleryImage {
    public GalleryHistoryItem image;

    public ImageItemModel(GalleryHistoryItem historyItem) {
        super(ItemType.IMAGE);
        this.image = historyItem;
    }
}
