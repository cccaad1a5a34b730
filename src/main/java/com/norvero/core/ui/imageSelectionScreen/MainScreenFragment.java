/*
 * Hosts a ViewPager of image-source pages with a highlighted button for the current source, and
 * lets its presenter drive it through the MainScreenView callbacks. onCreate copies launch options
 * from the fragment arguments into presenter fields before any view exists. onCreateView binds the
 * presenter as the layout's view model and adds a page listener that keeps presenter.selectedTab
 * and the button highlight in step with swipes. The presenter fills the pager with setPages,
 * switches pages with openPage and shows or hides panels with the visibility setters. Back presses
 * are passed to the presenter's fragmentHost.
 */
package com.norvero.core.ui.imageSelectionScreen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvero.texta.R;
import app.editor.FragmentHost;
import app.ui.binding2.MainScreenBinding;
import c.g.a.events.core.Event;
import app.imageselection.main.MainScreenPresenter;
import app.imageselection.main.MainScreenView;
import app.imageselection.main.PagesAdapter;
import app.imageselection.main.SourceTab;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainScreenFragment 
extends MvpAppCompatFragment
implements MainScreenView {

    /**
     * Created in onCreateView; every view callback below dereferences it, so those calls must come
     * after onCreateView.
     */
    public MainScreenBinding binding;
    @InjectPresenter
    public MainScreenPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MainScreenBinding.inflate(inflater);
        binding.setViewModel(presenter);
        ViewPager viewPager = binding.viewPager;
        // On each page change the old tab's button is switched off before selectedTab moves, then
        // the new tab's button is switched on; doing it the other way round would leave the old
        // button highlighted.
        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {   
                @Override
                public void onPageSelected(int position) {
                    presenter.getViewState().setSourceBtnActive(presenter.selectedTab, false);
                    // The page position is used directly as a SourceTab ordinal: position 1 picks
                    // values()[1]. A pager with more pages than SourceTab constants would throw
                    // ArrayIndexOutOfBoundsException here.
                    SourceTab tab = presenter.selectedTab = SourceTab.values()[position];
                    presenter.getViewState().setSourceBtnActive(tab, true);
                }
            };
        viewPager.addOnPageChangeListener(pageListener);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The presenter is expected to be injected during super.onCreate; a null one fails here
        // instead of later in the argument handling.
        if (presenter == null) {
            throw new NullPointerException();
        }
        if (args != null) {
            // The argument is assigned and tested in one step, so a missing or null "imageSource"
            // falls back to GALLERY. When there are no arguments at all, none of the presenter
            // fields are touched and they keep their own values.
            if ((presenter.selectedTab = (SourceTab) args.getSerializable("imageSource")) == null) {
                presenter.selectedTab = SourceTab.GALLERY;
            }
            // Bottom panel, controls panel and settings are shown unless an argument turns them
            // off; the back button is hidden unless one turns it on.
            presenter.bottomVisible = args.getBoolean("showBottomPanel", true);
            presenter.controlsPanelVisible = args.getBoolean("showControlsPanel", true);
            presenter.settingsVisible = args.getBoolean("showSettings", true);
            presenter.backVisible = args.getBoolean("showBackBtn", false);
        }
    }

    @Override
    public void setSourceBtnActive(SourceTab tab, boolean active) {
        // Only GALLERY and UNSPLASH change anything, and tab must not be null because switching on
        // a null enum throws NullPointerException.
        switch (tab) {
            case GALLERY:
                // Active buttons get the selected background with a black icon and label; inactive
                // ones get the unselected background with white ones.
                binding.galleryButtonLayout.setBackgroundResource(active 
                                                         ? R.drawable.selected_btn_bg
                                                         : R.drawable.unselected_btn_bg);
                binding.galleryIcon.setImageResource(active 
                                                     ? R.drawable.ic_gallery_black 
                                                     : R.drawable.ic_gallery_white);
                binding.galleryLabel.setTextColor(active ? Color.BLACK : Color.WHITE);
                break;
            case UNSPLASH:
                binding.unsplashButtonLayout.setBackgroundResource(active
                                                          ? R.drawable.selected_btn_bg
                                                          : R.drawable.unselected_btn_bg);
                binding.unsplashIcon.setImageResource(active
                                                      ? R.drawable.ic_unsplash_black
                                                      : R.drawable.ic_unsplash_white);
                binding.unsplashLabel.setTextColor(active ? Color.BLACK : Color.WHITE);
                break;
        }
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> pages, int currentIndex) {
        // Each call installs a new adapter built on the child fragment manager, so the pages are
        // nested fragments of this one. The following setCurrentItem can fire the page listener,
        // which then updates selectedTab and the buttons.
        binding.viewPager.setAdapter(new PagesAdapter(
            getChildFragmentManager(),
            pages
        ));
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void openPage(int index) {
        // Button and selectedTab updates come from the page listener, not from this method.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void setBottomVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also frees the panel's layout space; the three setters below
        // work the same way.
        binding.bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setControlsPanelVisible(boolean visible) {
        binding.controlsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSettingsBtnVisible(boolean visible) {
        binding.settingsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackBtnVisible(boolean visible) {
        binding.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleBackPressed() {
        // The back press needs the presenter's fragmentHost, so a missing presenter fails here.
        if (presenter == null) {
            throw new NullPointerException();
        }   
        // As the back button: opened for another photo, the screen before it returns; on the first
        // screen the stack is empty and MainActivity closes the app.
        ((FragmentHost) presenter.fragmentHost).goBack();
    }

    /**
     * Events are ignored on this screen.
     */
    @Override
    public void handleMsg(Event event) {}
}
