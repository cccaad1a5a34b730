package app.di;

import c.d.a.a.c.n.p;

import app.rx.GalleryHistoryStore;

public final class HistoryStoreFactory implements d.a.b_2 {
  public final AppModule module;

  public HistoryStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call builds a new store from the module context; AppComponentImpl wraps this factory so
    // the instance is reused.
    GalleryHistoryStore historyStore = new GalleryHistoryStore(module.context);
    p.b(historyStore, "Cannot return null from a non-@Nullable @Provides method");
    return historyStore;
  }
}
