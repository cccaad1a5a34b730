package com.norvero.texta;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import app.editor.AppSettings;
import app.editor.EditorScreen;
import app.main.AppHolder;

/**
 * The application: the "textaSettings" store, the greenrobot bus and the statics the editor's
 * callers read. MainActivity sets AppHolder.component and screenProvider once it has the editor.
 */
public class App extends AppHolder {
    public static App instance;
    /**
     * The process-wide default bus; MainActivity registers and unregisters on it.
     */
    public static EventBus eventBus = EventBus.getDefault();
    /** The editor of the running MainActivity (StorePresenter, OnboardingPresenter). */
    public static Provider<EditorScreen> screenProvider;

    public AppSettings settings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until the application is created; set before any activity starts.
        instance = this;
        settings = new AppSettings(this);
    }

    public AppSettings getSettings() {
        return settings;
    }

    public Context getContext() {
        // The application itself, not an activity context.
        return this;
    }
}
