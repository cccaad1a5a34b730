package com.norvero.core.ui.imageSelectionScreen.unsplash;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;

import com.unsplash.api.UnsplashServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.imageselection.main.ImageSourceTestSupport;
import app.photos.grid.ImageAdapter;
import app.photos.grid.ImageInfo;
import app.photos.grid.ImageViewHolder;

/** The Unsplash tab against the local stand-in server, fed with three image files. */
@RunWith(RobolectricTestRunner.class)
public class UnsplashFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private ImageSourceTestSupport support;
    private UnsplashServer server;

    @Before
    public void setUp() throws Exception {
        support = new ImageSourceTestSupport(RuntimeEnvironment.getApplication());
        ImageSourceTestSupport.writePng(tmp.getRoot(), "red_apple_by_anna.png", 40, 30);
        ImageSourceTestSupport.writePng(tmp.getRoot(), "red_car_by_bob.png", 50, 20);
        ImageSourceTestSupport.writePng(tmp.getRoot(), "blue_sea_by_anna.png", 30, 30);
        server = new UnsplashServer(tmp.getRoot(), 0);
        server.start();
        System.setProperty("unsplash.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unsplash.baseUrl");
        support.tearDown();
    }

    private UnsplashFragment open() {
        UnsplashFragment fragment = new UnsplashFragment();
        support.show(fragment);
        return fragment;
    }

    private static int shown(UnsplashFragment fragment) {
        ImageAdapter adapter = (ImageAdapter) fragment.binding.recyclerView.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void theFeedLoadsIntoTheGrid() throws Exception {
        UnsplashFragment fragment = open();
        ImageSourceTestSupport.waitFor(() -> shown(fragment) == 3);
        ImageSourceTestSupport.waitFor(() -> fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, fragment.binding.checkConnectionLayout.getVisibility());
    }

    @Test
    public void withTheServerDownTheCheckConnectionPanelShows() throws Exception {
        server.stop();
        UnsplashFragment fragment = open();
        ImageSourceTestSupport.waitFor(() -> fragment.binding.checkConnectionLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, shown(fragment));
    }

    @Test
    public void enterSearchesAndCancelReturnsToTheFeed() throws Exception {
        UnsplashFragment fragment = open();
        ImageSourceTestSupport.waitFor(() -> shown(fragment) == 3);

        fragment.binding.searchField.setText("red");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ImageSourceTestSupport.waitFor(() -> shown(fragment) == 2
                && fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
        ImageAdapter adapter = (ImageAdapter) fragment.binding.recyclerView.getAdapter();
        assertEquals("anna", ((ImageInfo) adapter.getItem(0)).username);

        fragment.binding.searchField.setText("zebra");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ImageSourceTestSupport.waitFor(() -> fragment.binding.noResultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, shown(fragment));

        fragment.binding.cancelButton.performClick();
        ImageSourceTestSupport.waitFor(() -> shown(fragment) == 3);
        assertEquals("", fragment.binding.searchField.getText().toString());
    }

    @Test
    public void tappingAPhotoPingsItsDownloadLinkAndSelectsIt() throws Exception {
        UnsplashFragment fragment = open();
        ImageSourceTestSupport.waitFor(() -> shown(fragment) == 3);
        ImageSourceTestSupport.layout(fragment.binding.recyclerView);
        ImageViewHolder holder = (ImageViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(0);
        ImageInfo info = holder.info;

        holder.binding.image.performClick();

        ImageSourceTestSupport.waitFor(() -> server.downloadCount(info.pageUrl) == 1);
        assertEquals(1, support.selectedEvents.size());
        assertEquals(info.imageUrl, support.selectedEvents.get(0).image.uri);
        assertEquals(info.width, support.selectedEvents.get(0).image.scaleX);
        assertEquals(info.height, support.selectedEvents.get(0).image.scaleY);
    }
}
