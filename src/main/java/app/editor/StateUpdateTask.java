package app.editor;

/**
 * Runnable wrapper that defers screen.updateState until run is called.
 */
public final class StateUpdateTask implements Runnable{

 private final EditorScreen screen;

 public StateUpdateTask(EditorScreen screen){
 this.screen=screen;
 }

 @Override
 public final void run()
 {
screen.updateState();
 }

}
