package app.editor;

/**
 * Holds the name so that applyName can run later through Runnable.
 */
public final class NameTask implements Runnable{

 private final EditorScreen screen;
 private final String name;

 public NameTask(EditorScreen screen,String name){
 this.screen=screen;
 this.name=name;
 }

 @Override
 public final void run()
 {
screen.applyName(name);
 }

}
