/*
 * Holds three static lookup tables, filled once when the class is initialized, that tie Moxy's
 * runtime to the app's screens: presenter class to view state provider, view class to the binders
 * that inject its presenters, and strategy class to a shared strategy instance. The tables are
 * public, mutable HashMaps, and the three get methods read them by exact class. A screen's
 * presenter and its view class are entered in separate tables, and nothing here checks that the
 * two entries match.
 */
package com.arellomobile.mvp;

import app.crop.CropPresenter;
import app.crop.CropPresenterBinder;
import app.crop.CropScreenViewStateProvider;
import app.discover.dispatch.EditTextPresenter;
import app.discover.dispatch.EditTextPresenterBinder;
import app.discover.dispatch.EditTextViewStateProvider;
import app.discover.items.DiscoverPresenter;
import app.discover.items.DiscoverPresenterBinder;
import app.discover.items.DiscoverViewStateProvider;
import app.editor.eraser.EraserPresenter;
import app.editor.eraser.EraserPresenterBinder;
import app.editor.eraser.EraserViewStateProvider;
import app.gallery.presenter.UnsplashPresenter;
import app.gallery.presenter.UnsplashPresenterBinder;
import app.gallery.presenter.UnsplashViewStateProvider;
import app.gallery.selection.GalleryPresenter;
import app.gallery.selection.GalleryPresenterBinder;
import app.gallery.selection.GalleryViewStateProvider;
import app.imageselection.main.MainScreenPresenter;
import app.imageselection.main.MainScreenPresenterBinder;
import app.imageselection.main.MainScreenViewStateProvider;
import app.layers.list.LayerListPresenter;
import app.layers.list.LayerListPresenterBinder;
import app.layers.list.LayerListViewStateProvider;
import app.loading.LoadingPresenter;
import app.loading.LoadingViewStateProvider;
import app.loading.LoadingPresenterBinder;
import app.masks.panel.MasksBottomFragmentBinder;
import app.masks.panel.MasksViewStateProvider;
import app.masks.panel.MasksBottomPresenter;
import c.g.a.settings.SettingsViewStateProvider;
import c.g.a.settings.SettingsPresenter;
import c.g.a.settings.SettingsPresenterBinder;
import c.g.a.tip.TipPresenter;
import c.g.a.tip.TipPresenterBinder;
import c.g.a.tip.TipViewStateProvider;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingPresenterBinder;
import app.onboarding.OnboardingViewStateProvider;
import app.presenters.MainPresenter;
import app.presenters.MainViewStateProvider;
import app.presenters.editscreen.EditScreenPresenterBinder;
import app.presenters.editscreen.EditScreenViewStateProvider;
import app.store.StorePresenter;
import app.store.StorePresenterBinder;
import app.store.StoreViewStateProvider;
import app.ui.stickers.mvp.StickersBottomPresenterBinder;
import app.ui.stickers.mvp.StickersPresenter;
import app.ui.stickers.mvp.StickersViewStateProvider;
import colorlayer.presenter.ColorLayerPresenter;
import colorlayer.presenter.ColorLayerPresenterBinder;
import colorlayer.presenter.ColorLayerViewStateProvider;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.discoverScreen.DiscoverScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;
import com.norvero.core.ui.layerList.LayerListFragment;
import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.core.ui.settings.SettingsFragment;
import com.norvero.core.ui.tipFragment.TipFragment;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.editScreen.EditScreenFragment;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;
import com.norvero.texta.ui.onboarding.OnboardingFragment;
import com.norvero.texta.ui.store.StoreFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup tables keyed by class. A class that was never registered gets null back from get.
 * Moxy (MvpPresenter, MvpProcessor, ViewCommands) looks this class up by this name and reads the
 * tables through getViewState, getPresenterBinders and getStrategy.
 */
public final class MoxyReflector
{
    /**
     * Maps each presenter class to the ViewStateProvider of its view. A duplicate key would silently
     * replace the earlier entry.
     */
    public static Map<Class<?>, Object> viewStateProviders = new HashMap<>();
    
    /**
     * Java runs static initializers in text order, so this block works only because the field
     * above is already assigned; moved above that declaration, the put calls would meet a null
     * map.
     */
    static
    {
        // Each value is the provider whose getViewState makes that presenter's view state;
        // getViewState below casts it to ViewStateProvider, so a value of any other type fails
        // there with a ClassCastException.
        viewStateProviders.put(CropPresenter.class, new CropScreenViewStateProvider());
        viewStateProviders.put(DiscoverPresenter.class, new DiscoverViewStateProvider());
        viewStateProviders.put(EditTextPresenter.class, new EditTextViewStateProvider());
        viewStateProviders.put(EraserPresenter.class, new EraserViewStateProvider());
        viewStateProviders.put(MainScreenPresenter.class, new MainScreenViewStateProvider());
        viewStateProviders.put(GalleryPresenter.class, new GalleryViewStateProvider());
        viewStateProviders.put(UnsplashPresenter.class, new UnsplashViewStateProvider());
        viewStateProviders.put(LayerListPresenter.class, new LayerListViewStateProvider());
        viewStateProviders.put(LoadingPresenter.class, new LoadingViewStateProvider());
        viewStateProviders.put(MasksBottomPresenter.class, new MasksViewStateProvider());
        viewStateProviders.put(SettingsPresenter.class, new SettingsViewStateProvider());
        viewStateProviders.put(TipPresenter.class, new TipViewStateProvider());
        viewStateProviders.put(MainPresenter.class, new MainViewStateProvider());
        viewStateProviders.put(app.presenters.editscreen.EditScreenPresenter.class, new EditScreenViewStateProvider());
        // app.layers.LayerListPresenter is a different class from the imported
        // app.layers.list.LayerListPresenter, so the two entries have separate keys and neither
        // replaces the other.
        viewStateProviders.put(app.layers.LayerListPresenter.class, new app.layers.LayerListViewStateProvider());
        viewStateProviders.put(StickersPresenter.class, new StickersViewStateProvider());
        viewStateProviders.put(ColorLayerPresenter.class, new ColorLayerViewStateProvider());
        viewStateProviders.put(StorePresenter.class, new StoreViewStateProvider());
        viewStateProviders.put(OnboardingPresenter.class, new OnboardingViewStateProvider());
    }
    
    /**
     * Keys are the exact view classes, because lookup goes through HashMap equality; a subclass of
     * a listed fragment finds nothing here.
     */
    public static Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
    
    /**
     * Each list holds exactly one binder. Arrays.asList gives a fixed-size list, so a second
     * binder belongs in the array literal; calling add on the list later would throw
     * UnsupportedOperationException.
     */
    static
    {
        // CropScreenFragment here and CropPresenter in the table above form one pair: the view
        // class is keyed here, and its presenter class is keyed there.
        presenterBinders.put(CropScreenFragment.class, 
            Arrays.asList(new Object[]{new CropPresenterBinder()}));
        presenterBinders.put(DiscoverScreenFragment.class, 
            Arrays.asList(new Object[]{new DiscoverPresenterBinder()}));
        presenterBinders.put(EditTextScreenFragment.class, 
            Arrays.asList(new Object[]{new EditTextPresenterBinder()}));
        presenterBinders.put(EraserBottomFragment.class, 
            Arrays.asList(new Object[]{new EraserPresenterBinder()}));
        presenterBinders.put(MainScreenFragment.class, 
            Arrays.asList(new Object[]{new MainScreenPresenterBinder()}));
        presenterBinders.put(GalleryFragment.class, 
            Arrays.asList(new Object[]{new GalleryPresenterBinder()}));
        presenterBinders.put(UnsplashFragment.class, 
            Arrays.asList(new Object[]{new UnsplashPresenterBinder()}));
        presenterBinders.put(LayerListFragment.class, 
            Arrays.asList(new Object[]{new LayerListPresenterBinder()}));
        presenterBinders.put(LoadingFragment.class, 
            Arrays.asList(new Object[]{new LoadingPresenterBinder()}));
        presenterBinders.put(MasksBottomFragment.class, 
            Arrays.asList(new Object[]{new MasksBottomFragmentBinder()}));
        presenterBinders.put(SettingsFragment.class, 
            Arrays.asList(new Object[]{new SettingsPresenterBinder()}));
        presenterBinders.put(TipFragment.class, 
            Arrays.asList(new Object[]{new TipPresenterBinder()}));
        presenterBinders.put(MainActivity.class, 
            Arrays.asList(new Object[]{new app.presenters.MainPresenterBinder()}));
        presenterBinders.put(EditScreenFragment.class, 
            Arrays.asList(new Object[]{new EditScreenPresenterBinder()}));
        // This LayerListFragment, from com.norvero.texta.ui.layerList, is a different key from the
        // imported com.norvero.core.ui.layerList one, and it gets the app.layers binder rather
        // than the app.layers.list one.
        presenterBinders.put(com.norvero.texta.ui.layerList.LayerListFragment.class, 
            Arrays.asList(new Object[]{new app.layers.LayerListPresenterBinder()}));
        presenterBinders.put(StickersBottomFragment.class, 
            Arrays.asList(new Object[]{new StickersBottomPresenterBinder()}));
        presenterBinders.put(ColorLayerBottomFragment.class, 
            Arrays.asList(new Object[]{new ColorLayerPresenterBinder()}));
        presenterBinders.put(StoreFragment.class, 
            Arrays.asList(new Object[]{new StorePresenterBinder()}));
        presenterBinders.put(OnboardingFragment.class, 
            Arrays.asList(new Object[]{new OnboardingPresenterBinder()}));
    }
    
    /**
     * Holds one instance for each class key. The instance is created when MoxyReflector is
     * initialized, not on first lookup.
     */
    public static Map<Class<?>, Object> strategies = new HashMap<>();
    
    /**
     * Only AddToEndStrategy is cached, so any other strategy class gets null from getStrategy.
     */
    static
    {
        // This one instance goes to every caller that asks for AddToEndStrategy, so any state it
        // keeps is shared by all of them.
        strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    /** The view state for a new presenter of this class, or null if none is registered. */
    public static Object getViewState(Class<?> presenterClass)
    {
        // An unknown class gives null from the map; casting null succeeds, and the check below
        // catches it before use.
        ViewStateProvider provider = (ViewStateProvider) viewStateProviders.get(presenterClass);
        if (provider == null)
        {
            return null;
        }
        // The provider is asked again on every call, and this class caches none of the results.
        return provider.getViewState();
    }

    /** The PresenterBinders that inject the presenters of this view class, or null. */
    public static List<Object> getPresenterBinders(Class<?> delegated)
    {
        // Returns the stored list itself, not a copy, so every caller sees the same fixed-size
        // list.
        return presenterBinders.get(delegated);
    }

    /** The shared instance of this state strategy class, or null (Moxy then makes one itself). */
    public static Object getStrategy(Class<?> strategyClass)
    {
        // Looked up by exact class, so a subclass of AddToEndStrategy gets null.
        return strategies.get(strategyClass);
    }
}
