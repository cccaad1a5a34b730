/*
 * Drives the image-selection main screen. It takes the editor from the application component,
 * pushes the selected tab, the page list and the visibility flags through the view state on first
 * attach, and passes the first image selected over the EventBus to the editor. The public flags
 * hold the values sent at attach time, and only imageChosen is changed afterwards. The
 * registration made in onFirstViewAttach is undone in onDestroy, so the two calls must stay
 * paired.
 */
package app.imageselection.main;

import androidx.fragment.app.Fragment;

import app.main.EditorApi;
import app.main.AppHolder;
import app.main.FragmentHostApi;
import app.di.AppComponent;
import c.g.a.events.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MainScreenPresenter extends com.arellomobile.mvp.MvpPresenter<MainScreenView> {

    public EditorApi editor;
    public FragmentHostApi fragmentHost;

    public SourceTab selectedTab = SourceTab.GALLERY;
    public boolean bottomVisible = true;
    public boolean settingsVisible = true;
    public boolean backVisible = false;
    public boolean controlsPanelVisible = true;
    public boolean imageChosen = false;

    public MainScreenPresenter() {
        // AppHolder.component must be set before construction, or the next line throws
        // NullPointerException.
        AppComponent component = AppHolder.component;
        editor = component.getEditor();

        fragmentHost = editor.getFragmentHost();
    }

    // Pushes the initial state to the view and subscribes to events
    @Override
    public void onFirstViewAttach() {
        editor.postEvent(Events.MAIN_SCREEN_SHOWN);

        MainScreenView view = this.getViewState();
        // All tabs are first deactivated and then the selected one is activated, so exactly one
        // button ends active.
        for (SourceTab tab : SourceTab.values()) {
            view.setSourceBtnActive(tab, false);
        }
        view.setSourceBtnActive(selectedTab, true);
        List<Class<? extends Fragment>> fragments = new ArrayList<>();
        // Pages follow enum declaration order, which is why selectedTab.ordinal() serves as the
        // page index.
        for (SourceTab tab : SourceTab.values()) {
            fragments.add(tab.fragmentClass);
        }
        view.setPages(fragments, selectedTab.ordinal());
        view.setBackBtnVisible(backVisible);
        view.setBottomVisible(bottomVisible);
        view.setSettingsBtnVisible(settingsVisible);
        view.setControlsPanelVisible(controlsPanelVisible);

        // The subscription is taken last, after the view has its initial state; onDestroy() removes it.
        EventBus.getDefault().register(this);
    }

    // Unsubscribes from events
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onImageSelectedEvent(ImageSelectedEvent event) {
        // Only the first selected image is passed on
        if (!imageChosen) {
            // imageChosen is never reset, so every later selection is ignored for this presenter's
            // lifetime.
            imageChosen = true;
            editor.selectImage(event.image);
        }
    }
}
