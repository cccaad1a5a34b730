/*
 * The commands the presenter sends to the photo screen, delivered through the view state so they
 * can be replayed on views that attach later.
 */
package app.gallery.presenter;

import app.photos.grid.ImageInfo;

import java.util.List;

public interface UnsplashView extends com.arellomobile.mvp.MvpView {
    void setSearchFieldText(String query);

    void addImages(List<ImageInfo> images);

    void setImages(List<ImageInfo> images);

    void setNoConnectionMsgVisible(boolean visible);

    void setLoadingBarVisible(boolean visible);

    void setNoResultMsgVisible(boolean visible);
}
