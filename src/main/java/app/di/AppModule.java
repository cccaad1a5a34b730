package app.di;

import android.content.Context;

import app.main.AppEventBus;

/**
 * Holds the context and event bus that the factories hand out or pass on.
 */
public class AppModule {

  public AppEventBus config;
  public Context context;


  public AppModule(Context context, AppEventBus config) {
    this.config = config;
    this.context = context;
  }

}
