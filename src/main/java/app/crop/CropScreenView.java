package app.crop;

import com.norvero.core.ui.views.CropView;
import c.g.a.events.core.EventListener;
import com.app.core.image.ImageData;

/**
 * Crop screen view; each call also goes through the view-state proxy for replay.
 */
public interface CropScreenView extends c.b.a.g_2, EventListener {

    void loadImage(ImageData data);

    void setAspectRatio(CropView.AspectRatio aspectRatio);

    void setArItemActive(CropView.AspectRatio aspectRatio, boolean active);
}
