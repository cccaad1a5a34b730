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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvero.texta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponentImpl;
import app.di.AppModule;
import app.editor.FragmentHost;
import app.main.AppEventBus;
import app.main.AppHolder;

/**
 * Issue 11, job 4: each settings button starts the intent the code builds; with the Facebook,
 * Instagram, Twitter and store apps absent (only a browser and a mail app installed) each falls
 * back to its web page; the version line shows the version; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final List<Fragment> overlays = new ArrayList<>();
    private FragmentActivity activity;
    private SettingsFragment fragment;

    private static void install(ShadowPackageManager pm, String name, String action, String... schemes) {
        ComponentName component = new ComponentName("org.example." + name, "org.example." + name + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        install(pm, "browser", Intent.ACTION_VIEW, "http", "https");
        install(pm, "mail", Intent.ACTION_SENDTO, "mailto");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FragmentHost host = new FragmentHost(activity) {
            @Override
            public void showOverlay(Fragment fragment) {
                overlays.add(fragment);
            }
        };
        AppEventBus bus = (AppEventBus) Proxy.newProxyInstance(AppEventBus.class.getClassLoader(),
                new Class<?>[]{AppEventBus.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return activity;
                        case "getFragmentHost": return host;
                        case "getVersionName": return "1.0";
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(RuntimeEnvironment.getApplication(), bus);
        AppHolder.component = new AppComponentImpl(builder);
        fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int id) {
        fragment.getView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntentOrItsFallBack() {
        assertEquals("Version 1.0", ((TextView) fragment.getView().findViewById(R.id.appVersion)).getText().toString());

        Intent mail = tap(R.id.contactUsBtn);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:support@photoapp.example?subject="));
        assertTrue(Uri.decode(mail.getDataString()).endsWith("] Texta 1.0"));

        assertEquals("https://www.facebook.com/photoapp", tap(R.id.facebookBtn).getDataString());
        Intent instagram = tap(R.id.instagramBtn);
        assertEquals("https://instagram.com/photoapp", instagram.getDataString());
        assertNull(instagram.getPackage());
        assertEquals("https://twitter.com/photoapp", tap(R.id.twitterBtn).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", tap(R.id.moreAppsBtn).getDataString());
        assertEquals("http://photoapp.example/privacy-policy/", tap(R.id.privacyPolicyBtn).getDataString());
        assertEquals("http://photoapp.example/terms/", tap(R.id.termsOfUseBtn).getDataString());
        assertEquals("http://photoapp.example/", tap(R.id.sixhandsBtn).getDataString());

        // Settings is an overlay: back removes it.
        tap(R.id.backBtn);
        assertEquals(1, overlays.size());
        assertNull(overlays.get(0));
    }
}
