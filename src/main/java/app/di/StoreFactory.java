/*
 * Creates a fresh Store on every get() without reading the module, so repeat calls give distinct
 * objects unless a caching provider wraps the factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.photo.core.store.Store;

public final class StoreFactory implements Factory {
  public final AppModule module;

  public StoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Store store = new Store();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
