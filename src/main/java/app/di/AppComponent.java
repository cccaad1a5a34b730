package app.di;

import app.main.EditorApi;

/**
 * The app component; AppComponentImpl adds the other getters.
 */
public interface AppComponent {
  EditorApi getEditor();
}
