package app.editor;

/**
 * Runnable wrapper so that screen.refresh can be scheduled; it holds the screen reference.
 */
public final class RefreshTask implements Runnable{

 private final EditorScreen screen;

 public RefreshTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {

 screen.refresh();

 }

}
