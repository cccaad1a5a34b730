package app.crop;

import android.graphics.RectF;

import com.app.core.AppEventBus;
import com.app.core.AppHolder;
import com.app.core.FragmentHostApi;
import app.di.AppComponentImpl;
import c.g.a.events.Events;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import app.editor.FragmentHost;

import com.norvero.core.ui.views.CropView;

/**
 * Tracks the chosen aspect ratio and sends crop actions to its view.
 */
public class CropPresenter extends c.b.a.e_2<CropScreenView> implements EventListener {

    public RectF cropRect = new RectF();
    public CropView.AspectRatio aspectRatio = CropView.AspectRatio.FREE;

    /**
     * The app service is set inside this expression, so it is assigned before the fragment host is
     * read from it.
     */
    public FragmentHostApi store = (appService = ((AppComponentImpl) AppHolder.component).getConfig()).getFragmentHost();
    public AppEventBus appService;

    @Override
    public void j() {
        appService.send(Events.ENTER_CROP);
        appService.send(Events.CROP_READY);
        e_4.loadImage(appService.getImage());
        // The starting ratio is shown as active once the image is loaded.
        e_4.setArItemActive(aspectRatio, true);
    }

    @Override
    public void i() {
    }

    public void onArItemSelected(ArItemState item) {
        // Reselecting the current ratio does nothing; otherwise the old item is switched off
        // before the new one is switched on, so only one stays active.
        if (item.aspectRatio != aspectRatio) {
            e_4.setArItemActive(aspectRatio, false);
            aspectRatio = item.aspectRatio;
            e_4.setArItemActive(aspectRatio, true);
            e_4.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void handleBackPressed() {
        ((FragmentHost) store).goBack();
    }

    @Override
    public void onEvent(Event event) {
        EventBus.dispatch(this, event);
    }
}
