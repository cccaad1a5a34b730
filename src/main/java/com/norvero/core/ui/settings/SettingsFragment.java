/*
 * Settings screen that opens external destinations (social pages, an email to support, a store
 * listing and web pages) and displays the app version. onCreateView gives each button a listener
 * object that holds this fragment. The on...Click methods build intents and start them through the
 * presenter's appContext. The social and store links try an app-specific URI first and fall back
 * to a web address if starting it throws. The email, privacy, terms and website links have no
 * fallback. Back, from either the button or the system, passes null to showOverlay on the
 * presenter's fragment host.
 */
package com.norvero.core.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvero.texta.R;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.settings.SettingsBackClickListener;
import c.g.a.settings.SettingsContactUsClickListener;
import c.g.a.settings.SettingsFacebookClickListener;
import c.g.a.settings.SettingsInstagramClickListener;
import c.g.a.settings.SettingsView;
import c.g.a.settings.SettingsMoreAppsClickListener;
import c.g.a.settings.SettingsPrivacyPolicyClickListener;
import c.g.a.settings.SettingsPresenter;
import c.g.a.settings.SettingsTermsClickListener;
import c.g.a.settings.SettingsTwitterClickListener;
import c.g.a.settings.SettingsWebsiteClickListener;
import app.editor.FragmentHost;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class SettingsFragment extends MvpAppCompatFragment implements SettingsView {
    /**
     * Each handler that uses this field throws NullPointerException through throw null when it is
     * missing.
     */
    public SettingsPresenter presenter;
    /**
     * Assigned in onCreateView, so setAppVersion only works once the view has been created.
     */
    public TextView appVersionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.settings_layout, container, false);
        root.findViewById(R.id.instagramBtn).setOnClickListener(new SettingsInstagramClickListener(this));
        root.findViewById(R.id.facebookBtn).setOnClickListener(new SettingsFacebookClickListener(this));
        root.findViewById(R.id.twitterBtn).setOnClickListener(new SettingsTwitterClickListener(this));
        root.findViewById(R.id.contactUsBtn).setOnClickListener(new SettingsContactUsClickListener(this));
        root.findViewById(R.id.privacyPolicyBtn).setOnClickListener(new SettingsPrivacyPolicyClickListener(this));
        root.findViewById(R.id.termsOfUseBtn).setOnClickListener(new SettingsTermsClickListener(this));
        root.findViewById(R.id.moreAppsBtn).setOnClickListener(new SettingsMoreAppsClickListener(this));
        root.findViewById(R.id.sixhandsBtn).setOnClickListener(new SettingsWebsiteClickListener(this));
        root.findViewById(R.id.backBtn).setOnClickListener(new SettingsBackClickListener(this));
        this.appVersionText = root.findViewById(R.id.appVersion);
        return root;
    }

    @Override
    public void handleMsg(Event event) {
        // Events are posted to EventBus together with this fragment, instead of being passed to
        // the presenter.
        EventBus.post(this, event);
    }

    @Override
    public void handleBackPressed() {
        SettingsPresenter settingsPresenter = this.presenter;
        // The cast requires the presenter's fragment host to be a FragmentHost. onBackClick
        // repeats this exact step.
        if (settingsPresenter != null) {
            ((FragmentHost) settingsPresenter.fragmentHost).showOverlay(null);
        } else {
            throw null;
        }
    }

    public void onBackClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            ((FragmentHost) settingsPresenter.fragmentHost).showOverlay(null);
        } else {
            throw null;
        }
    }

    public void onContactUsClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            // ACTION_SENDTO with a mailto address lets only email apps handle the intent.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            try {
                // The subject carries the platform level, device model, app name and version. For
                // example, SDK 33 on model X gives "[Android 33, X] name version". It is
                // URI-encoded so the spaces, brackets and comma survive inside the mailto query.
                StringBuilder subject = new StringBuilder("[Android ");
                subject.append(Build.VERSION.SDK_INT);
                subject.append(", ");
                subject.append(Build.MODEL);
                subject.append("] ");
                subject.append(settingsPresenter.context.getString(R.string.app_name));
                subject.append(' ');
                subject.append(settingsPresenter.editor.getVersionName());
                String encodedSubject = Uri.encode(subject.toString());
                StringBuilder sb = new StringBuilder();
                sb.append("mailto:support@photoapp.example");
                sb.append("?subject=");
                sb.append(encodedSubject);
                intent.setData(Uri.parse(sb.toString()));
                settingsPresenter.appContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no email app installed, the exception is only logged and nothing else is
                // opened.
                e.printStackTrace();
            }
        } else {
            throw null;
        }
    }

    public void onFacebookClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PackageManager packageManager = settingsPresenter.context.getPackageManager();
                String url = "https://www.facebook.com/photoapp";
                try {
                    // If the Facebook app is installed, its version code chooses between two app
                    // URI forms. If it is not installed, NameNotFoundException leaves the web
                    // address in place.
                    url = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + url : "fb://page/000000000000000";
                } catch (PackageManager.NameNotFoundException unused) {
                }
                intent.setData(Uri.parse(url));
                settingsPresenter.appContext.startActivity(intent);
            } catch (Exception e) {
                // Any failure while starting the chosen URI, including no app to handle it,
                // retries with the plain web page.
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/photoapp")));
            }
        } else {
            throw null;
        }
    }

    public void onInstagramClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/photoapp"));
            // Limiting the intent to the Instagram package makes startActivity throw
            // ActivityNotFoundException when that app is absent. That exception triggers the
            // unrestricted web fallback.
            intent.setPackage("com.instagram.android");
            try {
                settingsPresenter.appContext.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/photoapp")));
            }
        } else {
            throw null;
        }
    }

    public void onMoreAppsClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            try {
                // The store app's URI is tried first. Any exception falls back to the store's web
                // page.
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=0000000000000000000")));
            } catch (Exception unused) {
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
            }
        } else {
            throw null;
        }
    }

    public void onPrivacyPolicyClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            // The privacy, website and terms links catch nothing, so if no app can open the page,
            // ActivityNotFoundException propagates to the caller.
            settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://photoapp.example/privacy-policy/")));
            return;
        }
        throw null;
    }

    public void onWebsiteClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://photoapp.example/")));
            return;
        }
        throw null;
    }

    public void onTermsClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://photoapp.example/terms/")));
            return;
        }
        throw null;
    }

    public void onTwitterClick(View view) {
        SettingsPresenter settingsPresenter = this.presenter;
        if (settingsPresenter != null) {
            try {
                // The Twitter app's user URI is tried first. Any exception falls back to the
                // profile's web page.
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=photoapp")));
            } catch (Exception unused) {
                settingsPresenter.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/photoapp")));
            }
        } else {
            throw null;
        }
    }

    @Override
    public void setAppVersion(String version) {
        // Called after onCreateView, because appVersionText is null until the view is created.
        this.appVersionText.setText(version);
    }
}
