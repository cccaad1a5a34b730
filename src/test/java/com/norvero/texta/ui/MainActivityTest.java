/*
 * Drives the real MainActivity through Robolectric's ActivityController and checks the first
 * screen, tab switching, back handling, recreation and the loading overlay. Each test gets a fresh
 * activity from launch(null) in start() and tears it down with close() in finish().
 * EditScreenFragmentTest builds on these same two static helpers. Work posted to the main looper
 * waits until the looper is idled, so every action is followed by an idle before its result is
 * checked. App.instance's settings and App.eventBus are static state shared by the app and the
 * tests, which both read it and subscribe to it.
 */
package com.norvero.texta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.di.AppComponentImpl;
import app.editor.EditorScreen;
import app.main.AppHolder;
import app.model.BackPressedEvent;
import app.ui.binding2.MainScreenBinding;
import c.g.a.events.Events;
import c.g.a.events.ShowLoadingEvent;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.core.ui.loading.LoadingFragment;
import com.norvero.texta.App;
import com.norvero.texta.R;

/**
 * The real App and MainActivity under Robolectric with the GL stand-in: the start, the source
 * tabs, back and exit, and the loading overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Starts MainActivity (with the intent, or as from the launcher if null) for a returning user. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        // A returning user: the first-run onboarding overlay is not shown.
        App.instance.getSettings().putBoolean("showOnboarding", false);
        // setup() drives create, start and resume. The idle after it runs what start-up posted to
        // the main looper, so the first screen's fragments are attached when launch returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static void close(ActivityController<MainActivity> controller) {
        // Finishing lets Moxy destroy the presenters, which leave the shared greenrobot bus.
        controller.get().finish();
        // The lifecycle is walked down in reverse order from setup(). It ends with destroy, so the
        // activity's teardown runs before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    @Before
    public void start() {
        controller = launch(null);
        activity = controller.get();
    }

    @After
    public void finish() {
        close(controller);
    }

    /**
     * Returns the fragment now in the container, or null when the container is empty.
     * loadingOverlayShowsAndHides reads null as the overlay being gone.
     */
    private Fragment in(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void startShowsTheImageSourceScreen() {
        MainScreenFragment screen = (MainScreenFragment) in(R.id.screenContainer);
        // isShown is true only when the label and all its ancestors are visible, so this also
        // checks that the screen is attached to the window.
        assertTrue(screen.binding.galleryLabel.isShown());
        assertTrue(screen.binding.unsplashLabel.isShown());
        // The activity's editor must be the same instance the app's component hands out, not a
        // second copy.
        assertSame(activity.editor, ((AppComponentImpl) AppHolder.component).getEditor());
        // The GL stand-in ran the editor's set-up (initGl): the document exists.
        assertTrue(activity.editor.document != null);
    }

    @Test
    public void tabsSwitchByTapAndSwipe() {
        MainScreenBinding binding = ((MainScreenFragment) in(R.id.screenContainer)).binding;
        // The selected tab's label is black and the other is white. Gallery starts selected, and a
        // tap on the Unsplash label moves the pager to page 1 and swaps the colours.
        assertEquals(Color.BLACK, binding.galleryLabel.getCurrentTextColor());
        binding.unsplashLabel.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(Color.BLACK, binding.unsplashLabel.getCurrentTextColor());
        assertEquals(Color.WHITE, binding.galleryLabel.getCurrentTextColor());
        binding.galleryLabel.performClick();
        assertEquals(Color.BLACK, binding.galleryLabel.getCurrentTextColor());
        // A swipe to the left over most of the pager's width turns to the Unsplash page.
        ViewPager pager = binding.viewPager;
        pager.beginFakeDrag();
        // A negative offset moves the content left, toward page 1, and 0.8 of the width is well
        // past half a page. The idle after endFakeDrag lets the pager settle.
        pager.fakeDragBy(-0.8f * pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.BLACK, binding.unsplashLabel.getCurrentTextColor());
        assertEquals(Color.WHITE, binding.galleryLabel.getCurrentTextColor());
    }

    /** Another back-press subscriber, as EraserPresenter is. */
    public static class BackCounter {
        /**
         * Counts each BackPressedEvent delivered to this subscriber.
         */
        public int count;

        @Subscribe
        public void onBackPressedEvent(BackPressedEvent event) {
            count++;
        }
    }

    @Test
    public void backWhileLoadingIsSwallowed() {
        BackCounter other = new BackCounter();
        // Registered on the same bus the activity posts back presses to; it is unregistered at the
        // end of the test.
        App.eventBus.register(other);
        activity.editor.postEvent(new ShowLoadingEvent("Saving"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // While the loading overlay is up, back neither reaches other subscribers nor finishes the
        // activity, and the overlay stays.
        assertEquals(0, other.count);
        assertFalse(activity.isFinishing());
        assertTrue(in(R.id.fragmentContainer0) instanceof LoadingFragment);
        activity.editor.postEvent(Events.HIDE_LOADING);
        shadowOf(Looper.getMainLooper()).idle();
        // There is no idle before the check. The count of 1 shows that, once the overlay is
        // hidden, the event reaches the subscriber within the onBackPressed call.
        activity.onBackPressed();
        assertEquals(1, other.count);
        App.eventBus.unregister(other);
    }

    @Test
    public void aReCreatedActivityLeavesNoOldCanvasOnTheBus() {
        EditorScreen old = activity.editor;
        // recreate tears the activity down and builds a new one. The activity field still holds
        // the old instance, while controller.get() and close() use the new one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the old editor nor its renderer may stay subscribed, or they would keep
        // receiving the bus's events next to the new editor.
        assertFalse(App.eventBus.isRegistered(old.renderer));
        assertFalse(App.eventBus.isRegistered(old));
        assertTrue(App.eventBus.isRegistered(controller.get().editor));
    }

    @Test
    public void backOnTheFirstScreenFinishes() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With no earlier screen to return to, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingOverlayShowsAndHides() {
        activity.editor.postEvent(new ShowLoadingEvent("Saving"));
        shadowOf(Looper.getMainLooper()).idle();
        LoadingFragment loading = (LoadingFragment) in(R.id.fragmentContainer0);
        // The overlay's text view shows the message given to ShowLoadingEvent.
        assertEquals("Saving", ((TextView) loading.getView().findViewById(R.id.msg)).getText().toString());
        activity.editor.postEvent(Events.HIDE_LOADING);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(in(R.id.fragmentContainer0));
    }
}
