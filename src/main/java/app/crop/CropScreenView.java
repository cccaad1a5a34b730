/*
 * Commands the crop presenter sends to its screen: load an image, set the crop ratio, and toggle a
 * ratio item's active state.
 */
package app.crop;

import com.norvero.core.ui.views.CropView;
import c.g.a.events.core.EventListener;
import app.model2.ImageData;

public interface CropScreenView extends com.arellomobile.mvp.MvpView, EventListener {

    void loadImage(ImageData data);

    void setAspectRatio(CropView.AspectRatio aspectRatio);

    void setArItemActive(CropView.AspectRatio aspectRatio, boolean active);
}
