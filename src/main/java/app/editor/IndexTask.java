/*
 * Runnable that defers reporting a fixed index: the index captured at construction goes to the
 * callback's onColor on whichever thread runs it.
 */
package app.editor;

import app.main.LayerHost.ColorCallback;

public final class IndexTask implements Runnable{

 private final int index;
 private final ColorCallback callback;

 public IndexTask(ColorCallback callback,int index){
 this.callback=callback;
 this.index=index;
 }

 @Override
 public final void run()
 {
callback.onColor(index);
 }

}
