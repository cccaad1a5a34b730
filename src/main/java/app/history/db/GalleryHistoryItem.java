/*
 * Row for galleryHistory holding an image path, its size and a millisecond timestamp taken when
 * the object is built; both constructors keep that time.
 */
package app.history.db;

public class GalleryHistoryItem {

    public long time = System.currentTimeMillis();

    public String imagePath = "";

    public int width = 0;

    public int height = 0;


    public GalleryHistoryItem() {
    }

    public GalleryHistoryItem(String imagePath, int width, int height) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
    }

}
