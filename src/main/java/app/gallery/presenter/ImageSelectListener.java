/*
 * Adapts the grid's image click callback to the presenter by passing each selected ImageInfo to
 * onPhotoSelected unchanged.
 */
package app.gallery.presenter;

import app.photos.grid.ImageClickCallback;
import app.photos.grid.ImageInfo;

public final class ImageSelectListener implements ImageClickCallback {
    private final UnsplashPresenter presenter;
    
    public ImageSelectListener(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onImageSelected(ImageInfo info) {
        presenter.onPhotoSelected(info);
    }
}
