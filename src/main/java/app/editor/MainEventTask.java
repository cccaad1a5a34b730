/*
 * Holds one event and, when run, hands it to EditorScreen.handleMsg on whichever thread runs it.
 */
package app.editor;

import c.g.a.events.core.Event;

public final class MainEventTask implements Runnable{

 private final EditorScreen screen;
 private final Event event;

 public MainEventTask(EditorScreen screen,Event e){
 this.screen=screen;
 this.event=e;
 }

 @Override
 public final void run()
 {
screen.handleMsg(event);
 }

}
