/*
 * Builds a new GalleryHistoryStore from the module's context on every get() call; only a caching
 * wrapper, such as DoubleCheck in AppComponentImpl, turns that into one shared instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rx.GalleryHistoryStore;

public final class HistoryStoreFactory implements Factory {
  public final AppModule module;

  public HistoryStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    GalleryHistoryStore historyStore = new GalleryHistoryStore(module.context);
    Preconditions.checkNotNull(historyStore, "Cannot return null from a non-@Nullable @Provides method");
    return historyStore;
  }
}
