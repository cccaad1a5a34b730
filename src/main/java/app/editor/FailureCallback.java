package app.editor;

import app.main.OverlayState.ItemsCallback;
import c.d.a.a.k.d_2;

public final class FailureCallback implements d_2{

 private final ItemsCallback callback;

 public FailureCallback(ItemsCallback callback){
 this.callback=callback;
 }

 @Override
 public final void a(Exception error)
 {
// Static handler: it needs no overlay instance, only the callback and the error.
OverlayStateImpl.failWithEmpty(callback,error);
 }

}
