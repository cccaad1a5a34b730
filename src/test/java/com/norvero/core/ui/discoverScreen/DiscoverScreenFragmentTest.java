/*
 * Runs the discover feed inside MainActivity, with Firestore reading its documents from a
 * test-resource directory named by a system property. Each test sets the property, launches the
 * activity, opens the feed with the main screen's inspire-me button, and taps chips in the app and
 * author lists to check how many content items remain. The offline test points the property at a
 * nonexistent directory and clears the active network, then restores both before tapping retry.
 * @After clears the property so it does not leak into other tests.
 */
package com.norvero.core.ui.discoverScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * Issue 12, from MainActivity: "inspire me" opens the feed of five items; an app chip shows that
 * app's items and its link, an author chip that author's; the link is logged and opened; offline
 * with the feed unreachable the retry panel shows, and retry loads it once it is back; back
 * returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreenFragmentTest {
    private String feedDir;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // The resource is turned into a File through its URI, so it must be a real folder on disk
        // and not an entry inside a jar.
        feedDir = new File(getClass().getResource("/standin/firestore").toURI()).getPath();
        System.setProperty(FirebaseFirestore.DATA_DIR_PROPERTY, feedDir);
        controller = MainActivityTest.launch(null);
        activity = controller.get();
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
        System.clearProperty(FirebaseFirestore.DATA_DIR_PROPERTY);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
    }

    private DiscoverScreenFragment inspireMe() {
        ((MainScreenFragment) screen()).binding.inspireMeButton.performClick();
        // Idling runs the pending fragment transaction, so screen() then returns the discover
        // fragment and the cast holds.
        shadowOf(Looper.getMainLooper()).idle();
        return (DiscoverScreenFragment) screen();
    }

    private void tapChip(DiscoverScreenFragment fragment, int listId, int position) {
        RecyclerView list = fragment.getView().findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is a connected Wi-Fi network; offline sets no active network at all, which
        // ConnectivityManager reports as no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void feedFiltersByAppAndAuthorAndOpensTheAppLink() {
        DiscoverScreenFragment fragment = inspireMe();
        assertEquals(5, fragment.contentAdapter.getItemCount());
        assertEquals(3, fragment.appsAdapter.getItemCount());

        // Chips: All, Collage Maker, Texta; @anna, @ben, @carla.
        tapChip(fragment, R.id.appsRV, 2);
        // The app chip at position 2 cuts the five items down to that app's three, and the
        // description text shows the app's name.
        assertEquals(3, fragment.contentAdapter.getItemCount());
        assertEquals("Texta", fragment.descriptionText.getText().toString());

        tapChip(fragment, R.id.usersRV, 2);
        // After the author chip at position 2, two items are shown, and the count stays at two
        // when the app chip at position 1 is chosen next.
        assertEquals(2, fragment.contentAdapter.getItemCount());

        tapChip(fragment, R.id.appsRV, 1);
        assertEquals(2, fragment.contentAdapter.getItemCount());
        fragment.descriptionText.performClick();
        // Tapping the description starts a view intent for the chosen app's page, and the first
        // log line under tag FA records the click event.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norvero.collage", intent.getDataString());
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("DISCOVER_APP_LINK_CLICK"));

        // Back from the feed returns the screen container to the main screen fragment.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof MainScreenFragment);
    }

    @Test
    public void unreachableFeedShowsRetryAndRetryLoadsIt() {
        // A data directory that does not exist gives the feed query nothing to read, so with no
        // network the fragment shows the connection panel over an empty list.
        System.setProperty(FirebaseFirestore.DATA_DIR_PROPERTY, new File(feedDir, "missing").getPath());
        setOnline(false);
        DiscoverScreenFragment fragment = inspireMe();
        assertEquals(View.VISIBLE, fragment.checkConnectionLayout.getVisibility());
        assertEquals(0, fragment.contentAdapter.getItemCount());

        // The directory and the network are both restored before retry, which must then hide the
        // panel and load all five items.
        System.setProperty(FirebaseFirestore.DATA_DIR_PROPERTY, feedDir);
        setOnline(true);
        fragment.getView().findViewById(R.id.retryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.checkConnectionLayout.getVisibility());
        assertEquals(5, fragment.contentAdapter.getItemCount());
    }
}
