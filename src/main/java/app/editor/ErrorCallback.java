/*
 * Play services failure listener that hands the callback saved at construction, together with the
 * exception, to deliverCached on the overlay it was built with.
 */
package app.editor;

import app.main.OverlayState.ItemsCallback;
import com.google.android.gms.tasks.OnFailureListener;

 public final class ErrorCallback implements OnFailureListener{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public ErrorCallback(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void onFailure(Exception error)
 {
overlay.deliverCached(callback,error);
 }

}
