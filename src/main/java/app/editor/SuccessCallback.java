package app.editor;

import app.main.OverlayState.ItemsCallback;
import c.d.a.a.k.c_2;
import c.d.a.a.k.g_2;

public final class SuccessCallback implements c_2{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public SuccessCallback(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void a(g_2 result)
 {
// Forwards the result together with the original callback, so the overlay can answer that caller.
overlay.loadReviews(callback,result);
 }

}
