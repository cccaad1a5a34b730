package app.editor;

/**
 * Runnable wrapper that defers screen.popFragment until run is called.
 */
public final class ReplaceTask implements Runnable{

 private final EditorScreen screen;

 public ReplaceTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {
screen.popFragment();
 }

}
