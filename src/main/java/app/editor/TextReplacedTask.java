package app.editor;

/**
 * Posted once the edited text layer is replaced: defers screen.popFragment, which closes the text
 * editor, until run is called.
 */
public final class TextReplacedTask implements Runnable{

 private final EditorScreen screen;

 public TextReplacedTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {
// Keeps no state besides the screen, so a repeated run pops again.
screen.popFragment();
 }

}
