package app.editor;

/**
 * Runnable wrapper that defers screen.popFragment until run is called.
 */
public final class TextAddedTask implements Runnable{

 private final EditorScreen screen;

 public TextAddedTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {
screen.popFragment();
 }

}
