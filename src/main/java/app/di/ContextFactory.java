package app.di;

import android.content.Context;

import c.d.a.a.c.n.p;

public final class ContextFactory implements d.a.b_2 {
  public final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context context = module.context;
    // Fails immediately if the module was built with a null context, instead of handing that null
    // to callers.
    p.b(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
