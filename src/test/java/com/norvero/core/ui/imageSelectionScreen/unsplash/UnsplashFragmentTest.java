/*
 * Drives the Unsplash page of a launched MainActivity against a local UnsplashServer that serves
 * image files from a temporary folder. The page is reached by clicking its label on the main
 * screen. setUp writes three PNGs, starts the server and publishes its address through the
 * unsplash.baseUrl system property before any test calls open. tearDown stops the server and
 * clears the property, so later tests don't inherit it. Tests wait on the grid count from shown,
 * on the loading, check-connection and no-results panels, and on presenter state. They cover the
 * feed, search, paging, failure with retry, and a tap into the crop screen.
 */
package com.norvero.core.ui.imageSelectionScreen.unsplash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.unsplash.api.UnsplashServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model2.ImageData;
import app.photos.grid.ImageAdapter;
import app.photos.grid.ImageInfo;
import app.photos.grid.ImageViewHolder;
import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragmentTest;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragmentTest;

/**
 * The Unsplash tab of the real MainActivity against the local stand-in server, fed with three
 * image files of which two match "red".
 */
@RunWith(RobolectricTestRunner.class)
public class UnsplashFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private UnsplashServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        GalleryFragmentTest.writePng(tmp.getRoot(), "red_apple_by_anna.png", 40, 30);
        GalleryFragmentTest.writePng(tmp.getRoot(), "red_car_by_bob.png", 50, 20);
        GalleryFragmentTest.writePng(tmp.getRoot(), "blue_sea_by_anna.png", 30, 30);
        // 0 is passed as the port here, and the port actually in use is read back through baseUrl.
        server = new UnsplashServer(tmp.getRoot(), 0);
        server.start();
        System.setProperty("unsplash.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        MainActivityTest.close(controller);
        server.stop();
        System.clearProperty("unsplash.baseUrl");
    }

    /** Starts MainActivity and turns to the Unsplash tab. */
    private UnsplashFragment open() {
        controller = MainActivityTest.launch(null);
        activity = controller.get();
        MainScreenFragment main = (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        // Switching tabs is a click on the label; idling the main looper runs the resulting
        // fragment work, so the page is among the child fragments.
        main.binding.unsplashLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof UnsplashFragment) {
                return (UnsplashFragment) page;
            }
        }
        throw new AssertionError("no Unsplash page");
    }

    private static int shown(UnsplashFragment fragment) {
        ImageAdapter adapter = (ImageAdapter) fragment.binding.recyclerView.getAdapter();
        // -1 tells "no adapter yet" apart from an empty grid of 0, so a wait for a count cannot
        // pass before the adapter is set.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void theFeedLoadsIntoTheGrid() {
        UnsplashFragment fragment = open();
        // Three is the number of files in the folder; the loading bar being gone shows the load
        // has finished.
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3
                && fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, fragment.binding.checkConnectionLayout.getVisibility());
    }

    @Test
    public void withTheServerDownTheCheckConnectionPanelShows() {
        // Stopped before open, so the first feed request already fails.
        server.stop();
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> fragment.binding.checkConnectionLayout.getVisibility() == View.VISIBLE);
        // 0, not -1: after the failure the grid has an adapter, but it is empty.
        assertEquals(0, shown(fragment));
    }

    @Test
    public void anErrorAnswerShowsTheCheckConnectionPanel() {
        // Under this address the server answers every request with 404.
        System.setProperty("unsplash.baseUrl", server.baseUrl() + "gone/");
        // The property is changed before open, so the page's requests go to the new address.
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> fragment.binding.checkConnectionLayout.getVisibility() == View.VISIBLE
                && fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
    }

    @Test
    public void scrollingASearchLoadsTheNextPageWithoutRepeats() throws Exception {
        // Sixty extra 4 by 4 files plus the three from setUp make 63 images, of which the feed
        // first shows 30.
        for (int i = 0; i < 60; i++) {
            GalleryFragmentTest.writePng(tmp.getRoot(), "red_" + i + "_by_anna.png", 4, 4);
        }
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 30);
        // 62 matches: the first page, then one scroll for the next.
        fragment.binding.searchField.setText("red");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits on presenter state rather than the grid: the first page is in once searchState
        // holds images and no further load is running.
        EditScreenFragmentTest.waitFor(() -> fragment.presenter.searchState.images.size() > 0 && !fragment.presenter.isLoadingMore.get());
        int first = shown(fragment);
        // Lays the grid out so scrolling has views to move; jumping to the last shown item and
        // then scrolling 100 pixels further reaches the end of the list.
        GalleryFragmentTest.layout(fragment.binding.recyclerView);
        fragment.binding.recyclerView.scrollToPosition(first - 1);
        fragment.binding.recyclerView.scrollBy(0, 100);
        // A count above first with no load running means the next page has arrived and been
        // appended.
        EditScreenFragmentTest.waitFor(() -> shown(fragment) > first && !fragment.presenter.isLoadingMore.get());
        ImageAdapter adapter = (ImageAdapter) fragment.binding.recyclerView.getAdapter();
        // Each imageUrl goes into a set; if a page repeated an image, the set would hold fewer
        // entries than the grid shows.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < shown(fragment); i++) {
            ids.add(((ImageInfo) adapter.getItem(i)).imageUrl);
        }
        assertEquals(shown(fragment), ids.size());
    }

    @Test
    public void enterSearchesAndCancelReturnsToTheFeed() throws Exception {
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3);

        // One press of Enter (down and up) is one search: each match shows once.
        fragment.binding.searchField.setText("red");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 2
                && fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
        // Waits briefly and drains the main looper, so a second search, had the key-up started
        // one, would land before the count is checked again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown(fragment));
        ImageAdapter adapter = (ImageAdapter) fragment.binding.recyclerView.getAdapter();
        assertEquals("anna", ((ImageInfo) adapter.getItem(0)).username);

        fragment.binding.searchField.setText("zebra");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A term that no file matches shows the no-results panel and leaves the adapter empty.
        EditScreenFragmentTest.waitFor(() -> fragment.binding.noResultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, shown(fragment));

        // Cancel clears the field and brings back the unfiltered three-image feed.
        fragment.binding.cancelButton.performClick();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3);
        assertEquals("", fragment.binding.searchField.getText().toString());
    }

    @Test
    public void retryAfterCancelReloadsTheFeedNotTheEarlierSearch() throws Exception {
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3);
        fragment.binding.searchField.setText("red");
        fragment.binding.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 2);
        // Offline, cancel empties the field and the feed fails: the check-connection panel.
        int port = Uri.parse(server.baseUrl()).getPort();
        server.stop();
        fragment.binding.cancelButton.performClick();
        EditScreenFragmentTest.waitFor(() -> fragment.binding.checkConnectionLayout.getVisibility() == View.VISIBLE);
        // Online again, retry asks for what the (empty) field shows: the feed.
        server = new UnsplashServer(tmp.getRoot(), port);
        server.start();
        fragment.binding.retryButton.performClick();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3
                && fragment.binding.loadingBarLayout.getVisibility() == View.GONE);
    }

    @Test
    public void tappingAPhotoPingsItsDownloadLinkAndOpensTheCropScreen() {
        UnsplashFragment fragment = open();
        EditScreenFragmentTest.waitFor(() -> shown(fragment) == 3);
        GalleryFragmentTest.layout(fragment.binding.recyclerView);
        // Holder 0 is the first feed image; its bound ImageInfo supplies the expected id, URL and
        // size.
        ImageViewHolder holder = (ImageViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(0);
        ImageInfo info = holder.info;

        holder.binding.image.performClick();

        // The tap has to do two things: ping the photo's download link once, as counted by the
        // server, and open the crop screen with that photo's URL and dimensions.
        EditScreenFragmentTest.waitFor(() -> server.downloadCount(info.photoId) == 1
                && activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer) instanceof CropScreenFragment);
        ImageData pending = activity.editor.pendingImage;
        assertEquals(info.imageUrl, pending.uri);
        assertEquals(info.width, pending.width);
        assertEquals(info.height, pending.height);
    }
}
