package app.main;

import android.app.Application;

import app.di.AppComponent;

/**
 * The Application subclass that exposes the app component through a static field.
 */
public class AppHolder extends Application
{
    /**
     * Set this before LayerHost.activateLayer runs, because that method casts it to
     * AppComponentImpl.
     */
    public static AppComponent component;
}
