package com.norvero.core.ui.imageSelectionScreen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.photo.core.AppIds;
import app.photo.core.databinding.MainScreenBinding;
import c.g.a.events.core.Event;
import app.imageselection.main.MainScreenPresenter;
import app.imageselection.main.MainScreenView;
import app.imageselection.main.PagesAdapter;
import app.imageselection.main.SourceTab;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the image-source pager; page position and SourceTab ordinal are treated as the same index,
 * so the pages must be ordered like SourceTab.values().
 */
public class MainScreenFragment 
extends MvpAppCompatFragment
implements MainScreenView {

    public MainScreenBinding binding;
    @InjectPresenter
    public MainScreenPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter is bound into the layout right after inflation, so it must already be
        // injected by the time the view is created.
        binding = MainScreenBinding.inflate(inflater);
        binding.setPresenter(presenter);
        ViewPager viewPager = binding.viewPager;
        // On each page change the old tab's button is switched off before imageSource moves, then
        // the new tab's button is switched on; doing it the other way round would leave the old
        // button highlighted.
        ViewPager.l pageListener = new ViewPager.l() {   
                @Override
                public void b(int position) {
                    MainScreenPresenter mainPresenter = presenter;
                    mainPresenter.e_4.setSourceBtnActive(mainPresenter.imageSource, false);
                    // A position at or past SourceTab.values().length throws here, so the adapter
                    // must never hold more pages than there are tabs.
                    SourceTab tab = mainPresenter.imageSource = SourceTab.values()[position];
                    mainPresenter.e_4.setSourceBtnActive(tab, true);
                }
            };
        // The listener list is created lazily, so it may still be null the first time a listener
        // is added.
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(pageListener);
        return binding.d;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        MainScreenPresenter mainPresenter = presenter;
        Bundle args = this.g_4;
        if (mainPresenter == null) {
            throw new NullPointerException();
        }
        if (args != null) {
            // A missing or null "imageSource" falls back to GALLERY, so the pager always has a
            // valid starting tab.
            if ((mainPresenter.imageSource = (SourceTab) args.getSerializable("imageSource")) == null) {
                mainPresenter.imageSource = SourceTab.GALLERY;
            }
            // Every panel and the settings button default to shown, while the back button defaults
            // to hidden.
            mainPresenter.showBottomPanel = args.getBoolean("showBottomPanel", true);
            mainPresenter.showControlsPanel = args.getBoolean("showControlsPanel", true);
            mainPresenter.showSettings = args.getBoolean("showSettings", true);
            mainPresenter.showBackBtn = args.getBoolean("showBackBtn", false);
        }
    }

    @Override
    public void setSourceBtnActive(SourceTab tab, boolean active) {
        // Only GALLERY and UNSPLASH have buttons; any other tab leaves the UI unchanged.
        switch (tab) {
            case GALLERY:
                binding.galleryBtn.setBackgroundResource(active 
                                                         ? AppIds.selected_btn_bg
                                                         : AppIds.unselected_btn_bg);
                binding.galleryIcon.setImageResource(active 
                                                     ? AppIds.ic_gallery_black 
                                                     : AppIds.ic_gallery_white);
                binding.galleryText.setTextColor(active ? Color.BLACK : Color.WHITE);
                break;
            case UNSPLASH:
                binding.unsplashBtn.setBackgroundResource(active
                                                          ? AppIds.selected_btn_bg
                                                          : AppIds.unselected_btn_bg);
                binding.unsplashIcon.setImageResource(active
                                                      ? AppIds.ic_unsplash_black
                                                      : AppIds.ic_unsplash_white);
                binding.unsplashText.setTextColor(active ? Color.BLACK : Color.WHITE);
                break;
        }
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> pages, int currentIndex) {
        // A new adapter is built every call, which replaces whatever pages were shown before;
        // currentIndex must lie within pages.
        binding.viewPager.setAdapter(new PagesAdapter(
            O(),
            pages
        ));
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void openPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void setBottomVisible(boolean visible) {
        binding.bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setControlsPanelVisible(boolean visible) {
        binding.controlsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSettingsBtnVisible(boolean visible) {
        binding.settingsBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackBtnVisible(boolean visible) {
        binding.backBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void subscribeToEvents() {
        if (presenter == null) {
            throw new NullPointerException();
        }   
    }

    @Override
    public void onEvent(Event event) {}
}
