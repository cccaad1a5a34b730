package app.editor;

/**
 * Posted once a text mask is set: runnable wrapper so that screen.popFragment, which closes the
 * text editor, can be scheduled; it holds the screen reference.
 */
public final class TextMaskSetTask implements Runnable{

 private final EditorScreen screen;

 public TextMaskSetTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {

 // Same body as TextAddedTask and TextReplacedTask; only the type that gets posted differs.
 screen.popFragment();

 }

}
