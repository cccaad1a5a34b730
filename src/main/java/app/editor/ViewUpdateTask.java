package app.editor;

/**
 * Runnable wrapper that defers screen.updateViews until run is called.
 */
public final class ViewUpdateTask implements Runnable{

 private final EditorScreen screen;

 public ViewUpdateTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {
screen.updateViews();
 }

}
