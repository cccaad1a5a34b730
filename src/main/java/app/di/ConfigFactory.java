package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.main.EditorApi;

public final class ConfigFactory implements Factory {
  public final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    EditorApi config = module.config;
    // Fails immediately when the module holds no event bus, so callers never receive null.
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
