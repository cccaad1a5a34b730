package app.editor;

/**
 * Posted once the new text layer is added: defers screen.popFragment, which closes the text editor,
 * until run is called.
 */
public final class TextAddedTask implements Runnable{

 /**
  * Holds only the screen, so running this twice calls popFragment twice.
  */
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
