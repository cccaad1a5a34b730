package app.editor;

import app.main.OverlayState.ItemsCallback;
import c.d.a.a.k.c_2;
import c.d.a.a.k.g_2;

public final class SuccessCallback2 implements c_2{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public SuccessCallback2(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void a(g_2 result)
 {
// Same shape as SuccessCallback, but the result is routed to onPackageNamesLoaded instead.
overlay.onPackageNamesLoaded(callback,result);
 }

}
