package app.imageselection.main;

import androidx.fragment.app.Fragment;

import app.AppEventBus;
import app.AppHolder;
import app.FragmentHostApi;
import app.di.AppComponent;
import c.g.a.events.Events;

import i.a.a.c_2;
import i.a.a.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab and visibility state, and the flag that lets only one image selection through.
 */
@SuppressWarnings("WeakerAccess")
public class MainScreenPresenter extends c.b.a.e_2<MainScreenView> {

    public AppEventBus router;
    public FragmentHostApi navigation;

    public SourceTab selectedTab = SourceTab.GALLERY;
    public boolean bottomVisible = true;
    public boolean settingsVisible = true;
    public boolean backVisible = false;
    public boolean controlsPanelVisible = true;
    public boolean imageChosen = false;

    public MainScreenPresenter() {
        AppComponent component = (AppComponent) AppHolder.appComponent;
        router = component.getEventBus();
        // init() runs before the fragment host is read from the event bus.
        component.init();

        navigation = router.getFragmentHost();
    }

    // Pushes the initial state to the view and subscribes to events
    @Override
    public void j() {
        router.send(Events.MAIN_SCREEN_SHOWN);

        // Every tab button is cleared first so that exactly one ends up active, even when the view
        // is reattached.
        MainScreenView view = this.e_4;
        for (SourceTab btnId : SourceTab.values()) {
            view.setSourceBtnActive(btnId, false);
        }
        view.setSourceBtnActive(selectedTab, true);
        List<Class<? extends Fragment>> fragments = new ArrayList<>();
        for (SourceTab tab : SourceTab.values()) {
            fragments.add(tab.fragmentClass);
        }
        // The selected ordinal matches its index in the list because both follow
        // SourceTab.values() order.
        view.setPages(fragments, selectedTab.ordinal());
        view.setBackBtnVisible(backVisible);
        view.setBottomVisible(bottomVisible);
        view.setSettingsBtnVisible(settingsVisible);
        view.setControlsPanelVisible(controlsPanelVisible);

        // The subscription is taken last, after the view has its initial state; i() removes it.
        c_2.b().b(this);
    }

    // Unsubscribes from events
    @Override
    public void i() {
        c_2.b().c(this);
    }

    @SuppressWarnings("unused")
    @m
    public void onImageSelectedEvent(ImageSelectedEvent event) {
        // Only the first selected image is passed on
        if (!imageChosen) {
            // The flag is set before forwarding, and nothing shown resets it, so later selections
            // are ignored for the presenter's lifetime.
            imageChosen = true;
            router.selectImage(event.image);
        }
    }
}
