package app.presenters;

import app.editor.EditorScreen;
import c.g.a.events.RequestPermissionsEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;

/**
 * Turns bus events into view commands for the main screen.
 */
public class MainPresenter extends com.arellomobile.mvp.MvpPresenter<MainViewContract> implements EventListener {
    public EditorScreen editor;

    @Override
    public void handleMsg(Event event) {
        String name = event.name;
        int c = -1;
        // Switch on the string hash, with equals checking against hash collisions.
        int hashCode = name.hashCode();
        if (hashCode != 1092796681) {
            if (hashCode == 1669188213 && name.equals("requestPermissions")) {
                c = 1;
            }
        } else if (name.equals("closeApp")) {
            c = 0;
        }
        if (c != 0) {
            if (c == 1) {
                RequestPermissionsEvent requestPermissionsEvent = (RequestPermissionsEvent) event;
                // The event's permissions and callback are passed on to the view.
                getViewState().requestPermissions(requestPermissionsEvent.permissions, requestPermissionsEvent.callback);
            }
        } else {
            getViewState().closeApp();
        }
    }

    @Override
    public void onDestroy() {
        // Throws NullPointerException if no editor was set before this hook ran.
        if (this.editor == null) {
            throw new NullPointerException();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this.editor);
    }

    public void onLayoutChanged() {
        // A layout change (LayoutListener) redraws the canvas.
        this.editor.requestRender();
    }
}
