/*
 * Opens the settings overlay from a launched MainActivity in which only a browser-like and a
 * mail-like activity are registered, then checks what each settings button starts.
 * checkActivities(true) makes startActivity throw when no registered activity resolves the intent,
 * so every intent recorded here resolves with just those two. tap clicks one view and returns the
 * next started intent, so each assertion reads the intent from that one click.
 */
package com.norvero.core.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Issue 11, job 4, from MainActivity: the main screen opens settings; each button starts the
 * intent the code builds; with the Facebook, Instagram, Twitter and store apps absent (only a
 * browser and a mail app installed) each falls back to its web page; the version line shows the
 * app version; back closes settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingsFragment fragment;

    private static void install(ShadowPackageManager pm, String name, String action, String... schemes) {
        // Each app gets its own package and component, derived from name, so the two installs
        // don't collide.
        ComponentName component = new ComponentName("org.example." + name, "org.example." + name + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents carry CATEGORY_DEFAULT and resolve only to filters that
        // list it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // All schemes go into one filter, so the browser answers both http and https links.
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    @Before
    public void start() {
        controller = MainActivityTest.launch(null);
        activity = controller.get();
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        install(pm, "browser", Intent.ACTION_VIEW, "http", "https");
        install(pm, "mail", Intent.ACTION_SENDTO, "mailto");
        // From here on, a startActivity whose intent matches no registered activity throws instead
        // of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        MainScreenFragment main = (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        main.binding.settingsButton.performClick();
        // Idling runs the transaction that puts settings into fragmentContainer0, which is
        // separate from the main screen's screenContainer.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0);
    }

    @After
    public void finish() {
        MainActivityTest.close(controller);
    }

    private Intent tap(int id) {
        fragment.getView().findViewById(id).performClick();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntentOrItsFallBack() {
        assertEquals("Version 1.0", ((TextView) fragment.getView().findViewById(R.id.appVersion)).getText().toString());

        Intent mail = tap(R.id.contactUsBtn);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:support@photoapp.example?subject="));
        // Once decoded, the subject ends with the app name and version after a closing bracket.
        assertTrue(Uri.decode(mail.getDataString()).endsWith("] Texta 1.0"));

        // With no matching social or store app registered, each of these buttons starts an intent
        // whose data is the web page, which only the browser can handle.
        assertEquals("https://www.facebook.com/photoapp", tap(R.id.facebookBtn).getDataString());
        Intent instagram = tap(R.id.instagramBtn);
        assertEquals("https://instagram.com/photoapp", instagram.getDataString());
        // No package is set, so this is a plain view intent rather than one aimed at a specific
        // app.
        assertNull(instagram.getPackage());
        assertEquals("https://twitter.com/photoapp", tap(R.id.twitterBtn).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", tap(R.id.moreAppsBtn).getDataString());
        assertEquals("http://photoapp.example/privacy-policy/", tap(R.id.privacyPolicyBtn).getDataString());
        assertEquals("http://photoapp.example/terms/", tap(R.id.termsOfUseBtn).getDataString());
        assertEquals("http://photoapp.example/", tap(R.id.sixhandsBtn).getDataString());

        // Settings is an overlay: back closes it.
        tap(R.id.backBtn);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer0));
    }
}
