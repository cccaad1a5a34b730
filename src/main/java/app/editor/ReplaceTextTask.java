package app.editor;

/**
 * Runnable wrapper so that screen.popFragment can be scheduled; it holds the screen reference.
 */
public final class ReplaceTextTask implements Runnable{

 private final EditorScreen screen;

 public ReplaceTextTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {

 screen.popFragment();

 }

}
