package app.di;

import c.d.a.a.c.n.p;

import app.photo.core.AppEventBus;

public final class ConfigFactory implements d.a.b_2 {
  public final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppEventBus config = module.config;
    // Fails immediately when the module holds no event bus, so callers never receive null.
    p.b(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
