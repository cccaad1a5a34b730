package app.di;

import app.main.AppEventBus;

/**
 * The app component; AppComponentImpl adds the other getters.
 */
public interface AppComponent {
  AppEventBus getConfig();
}
