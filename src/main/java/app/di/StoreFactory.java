package app.di;

import c.d.a.a.c.n.p;

import app.photo.core.store.Store;

public final class StoreFactory implements d.a.b_2 {
  public final AppModule module;

  public StoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Creates a new Store on each call; the null check only keeps the provider contract.
    Store store = new Store();
    p.b(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
