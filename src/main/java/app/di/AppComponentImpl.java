package app.di;

import android.content.Context;

import app.photo.core.AppEventBus;
import app.rx.GalleryHistoryStore;
import app.photo.core.store.Store;

public final class AppComponentImpl implements AppComponent {

  public f.a.a_2<AppEventBus> configProvider;

  public f.a.a_2<Context> contextProvider;

  public f.a.a_2<GalleryHistoryStore> historyStoreProvider;

  public f.a.a_2<Store> storeProvider;

  public AppComponentImpl(Builder builder) {
    // Every factory is wrapped by d.a.a_2.a, and all of them read builder.appModule, which must be
    // set before construction.
    this.configProvider = d.a.a_2.a(new ConfigFactory(builder.appModule));
    this.contextProvider = d.a.a_2.a(new ContextFactory(builder.appModule));
    this.historyStoreProvider =
        d.a.a_2.a(new HistoryStoreFactory(builder.appModule));
    this.storeProvider = d.a.a_2.a(new StoreFactory(builder.appModule));
  }

  public Context getContext() {
    return contextProvider.get();
  }

  public AppEventBus getConfig() {
    return configProvider.get();
  }



  public static final class Builder {
    /**
     * Must be assigned before passing the builder to AppComponentImpl, or the factories hold a
     * null module.
     */
    public AppModule appModule;

    public Builder() {}
  }
}
