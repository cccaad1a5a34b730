/*
 * Callback that receives the ImageInfo of a tapped grid image.
 */
package app.photos.grid;

public interface ImageClickCallback {
    void onImageSelected(ImageInfo imageInfo);
}
