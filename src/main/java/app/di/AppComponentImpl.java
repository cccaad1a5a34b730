/*
 * Builds the app's object graph from the AppModule held in a Builder, giving each of four
 * providers its own factory over that module. Each provider is wrapped by DoubleCheck, so its
 * first get() runs the factory and later calls return that same cached instance. getContext and
 * getEditor simply read their providers.
 */
package app.di;

import android.content.Context;

import app.main.EditorApi;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.rx.GalleryHistoryStore;
import app.photo.core.store.Store;

public final class AppComponentImpl implements AppComponent {

  public Provider<EditorApi> editorProvider;

  public Provider<Context> contextProvider;

  public Provider<GalleryHistoryStore> historyStoreProvider;

  public Provider<Store> storeProvider;

  public AppComponentImpl(Builder builder) {
    // Every factory is wrapped by DoubleCheck.provider, and all of them read builder.appModule, which must be
    // set before construction.
    this.editorProvider = DoubleCheck.provider(new EditorFactory(builder.appModule));
    this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.appModule));
    this.historyStoreProvider =
        DoubleCheck.provider(new HistoryStoreFactory(builder.appModule));
    this.storeProvider = DoubleCheck.provider(new StoreFactory(builder.appModule));
  }

  public Context getContext() {
    return contextProvider.get();
  }

  public EditorApi getEditor() {
    return editorProvider.get();
  }



  /**
   * Callers set appModule directly before passing the Builder to the constructor, which reads it
   * at once.
   */
  public static final class Builder {
    public AppModule appModule;

    public Builder() {}
  }
}
