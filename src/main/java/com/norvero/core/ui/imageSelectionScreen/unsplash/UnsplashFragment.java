/*
 * Shows a search field above a two-column grid of photos taken from the presenter's search state,
 * plus loading, no-connection and no-results overlays. onCreateView sets up the grid, adds a
 * scroll listener that asks the presenter to load more while scrolling down, and routes
 * search-field keys to onSearchKey, which sends the typed query to presenter.search.
 * onActivityCreated either starts the first load or redisplays the images and query already held
 * in presenter.searchState, so a recreated view does not refetch. One adapter is kept across
 * setImages calls; addImages appends to it, or falls back to setImages while none exists. The
 * keyboard is hidden after each search and on pause.
 */
package com.norvero.core.ui.imageSelectionScreen.unsplash;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.texta.R;
import app.ui.binding2.UnsplashPageBinding;
import app.imageselection.main.GridSpacingDecoration;
import app.gallery.presenter.ImageSelectListener;
import app.gallery.presenter.SearchKeyListener;
import app.gallery.presenter.UnsplashPresenter;
import app.gallery.presenter.UnsplashView;
import app.photos.grid.ImageAdapter;
import app.photos.grid.ImageInfo;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class UnsplashFragment 
extends MvpAppCompatFragment 
implements UnsplashView {

    public UnsplashPageBinding binding;

    /**
     * Replaced on each setImages call; the scroll listener reads this field each time, so it
     * always uses the current manager.
     */
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Created lazily by the first setImages and null until then, which addImages checks.
     */
    public ImageAdapter adapter;

    @InjectPresenter
    public UnsplashPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, 
                             ViewGroup container, 
                             Bundle savedInstanceState) {
        binding = UnsplashPageBinding.inflate(inflater);
        binding.setViewModel(presenter);

        binding.loadingProgressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.MULTIPLY
        );

        // Change animations are off so updated items redraw in place without a cross-fade; the
        // cast relies on the default animator being a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator)binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        Resources r = getResources();
        int gapSide = r.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int gapBetween = r.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(gapSide, gapBetween));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check for more; upward scrolls never trigger a load.
                if (dy > 0) {
                    try {
                        // Passing null makes the manager allocate an array sized to its span
                        // count, two here, so index 1 is the last visible position in the second
                        // column. Any exception is printed and scrolling carries on without a
                        // load.
                        int last = layoutManager.findLastVisibleItemPositions((int[]) null)[1];
                        presenter.loadMoreIfNeeded(last);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.searchField.setOnKeyListener(new SearchKeyListener(this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UnsplashView view = presenter.getViewState();
        // An empty cached list starts the first request; otherwise the loading bar is hidden and
        // the cached images are shown without a new request.
        if (presenter.searchState.images.isEmpty()) {
            presenter.loadInitialPhotos();
        }
        else {
            view.setLoadingBarVisible(false);
            view.setImages(presenter.searchState.images);
        }
        // The query is restored in both branches, so the field matches the images on screen.
        view.setSearchFieldText(presenter.searchState.query);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) 
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
        }
    }

    public boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Enter is consumed and triggers a search only on ACTION_DOWN; every other key returns
        // false so the field handles it normally.
        if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // One press, one search: the key-up is consumed without another.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
            // The query is taken as typed, without trimming, and may be empty.
            String query = binding.searchField.getText().toString();
            presenter.search(query);
            hideKeyboard();
            return true;
        }
        return false;
    }

    @Override
    public void setSearchFieldText(String query) {
        binding.searchField.setText(query);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        binding.checkConnectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        binding.noResultsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        binding.loadingBarLayout.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addImages(List<ImageInfo> images) {
        // Appending before any adapter exists becomes a full set, which creates the adapter.
        if (adapter == null) {
            setImages(images);
        }
        else {
            adapter.addItems(images);
        }
    }

    @Override
    public void setImages(List<ImageInfo> images) {
        // The adapter is reused, but a new layout manager is installed on each call, so the grid
        // is laid out again from the top.
        if (adapter == null) {
            adapter = new ImageAdapter(new ImageSelectListener(presenter));
        }
        layoutManager = new StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        );
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Items are replaced wholesale: with 30 shown, a call with 10 leaves exactly those 10, and
        // every visible cell is rebound.
        adapter.items.clear();
        adapter.items.addAll(images);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding on pause keeps the keyboard from staying up after the screen is left.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
