package app.di;

import android.content.Context;

import app.main.EditorApi;

/**
 * Holds the context and editor that the factories hand out or pass on.
 */
public class AppModule {

  public EditorApi editor;
  public Context context;


  public AppModule(Context context, EditorApi editor) {
    this.editor = editor;
    this.context = context;
  }

}
