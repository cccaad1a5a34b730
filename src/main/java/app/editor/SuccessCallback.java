/*
 * Completion listener, so it is called for failed tasks as well as successful ones; onComplete
 * passes the finished task and the stored callback to the overlay's deliverResult.
 */
package app.editor;

import app.main.OverlayState.ItemsCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SuccessCallback implements OnCompleteListener{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public SuccessCallback(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void onComplete(Task result)
 {
overlay.deliverResult(callback,result);
 }

}
