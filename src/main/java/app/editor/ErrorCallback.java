package app.editor;

import app.main.OverlayState.ItemsCallback;
import c.d.a.a.k.d_2;

 public final class ErrorCallback implements d_2{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public ErrorCallback(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void a(Exception error)
 {
// Hands both the callback and the error to the overlay, which decides how to respond.
overlay.deliverCached(callback,error);
 }

}
