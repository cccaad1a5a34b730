/*
 * Runnable that asks the editor screen to redraw each time it is executed.
 */
package app.editor;

public final class RedrawTask implements Runnable{

 private final EditorScreen screen;

 public RedrawTask(EditorScreen editorScreen){
 screen=editorScreen;
 }

 @Override
 public final void run()
 {
screen.redraw();
 }

}
