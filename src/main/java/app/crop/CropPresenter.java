/*
 * Presenter for the crop screen that tracks the chosen aspect ratio and drives the screen through
 * its view state. On first attach it posts two editor events, asks the view to load the editor's
 * pending image and marks the default FREE ratio active. Selecting a different ratio moves the
 * active flag from the old item to the new one, then applies the new ratio; selecting the current
 * ratio does nothing.
 */
package app.crop;

import android.graphics.RectF;

import app.main.EditorApi;
import app.main.AppHolder;
import app.main.FragmentHostApi;
import app.di.AppComponentImpl;
import c.g.a.events.Events;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import app.editor.FragmentHost;

import com.norvero.core.ui.views.CropView;

public class CropPresenter extends com.arellomobile.mvp.MvpPresenter<CropScreenView> implements EventListener {

    public RectF cropRect = new RectF();
    public CropView.AspectRatio aspectRatio = CropView.AspectRatio.FREE;

    /**
     * editor is set inside this expression, so it is assigned before the fragment host is
     * read from it.
     */
    public FragmentHostApi fragmentHost = (editor = ((AppComponentImpl) AppHolder.component).getEditor()).getFragmentHost();
    /**
     * This field has no initializer because the fragmentHost initializer above already set it;
     * adding one here would overwrite that value.
     */
    public EditorApi editor;

    @Override
    public void onFirstViewAttach() {
        editor.postEvent(Events.ENTER_CROP);
        editor.postEvent(Events.CROP_READY);
        getViewState().loadImage(editor.getPendingImage());
        getViewState().setArItemActive(aspectRatio, true);
    }

    @Override
    public void onDestroy() {
    }

    public void onArItemSelected(ArItemState item) {
        if (item.aspectRatio != aspectRatio) {
            getViewState().setArItemActive(aspectRatio, false);
            aspectRatio = item.aspectRatio;
            getViewState().setArItemActive(aspectRatio, true);
            getViewState().setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void handleBackPressed() {
        ((FragmentHost) fragmentHost).goBack();
    }

    @Override
    public void handleMsg(Event event) {
        EventBus.post(this, event);
    }
}
