package app.di;

import android.content.Context;

import app.main.EditorApi;

/**
 * Holds the context and event bus that the factories hand out or pass on.
 */
public class AppModule {

  public EditorApi config;
  public Context context;


  public AppModule(Context context, EditorApi config) {
    this.config = config;
    this.context = context;
  }

}
