package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.main.EditorApi;

public final class EditorFactory implements Factory {
  public final AppModule module;

  public EditorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The field is read on each get call, so the module's editor must be set before the first
    // request.
    EditorApi editor = module.editor;
    // Fails immediately when the module holds no editor, so callers never receive null.
    Preconditions.checkNotNull(editor, "Cannot return null from a non-@Nullable @Provides method");
    return editor;
  }
}
