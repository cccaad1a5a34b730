/*
 * Play services failure listener that needs no overlay instance: it passes the stored callback and
 * the exception to the static OverlayStateImpl.failWithEmpty.
 */
package app.editor;

import app.main.OverlayState.ItemsCallback;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener{

 private final ItemsCallback callback;

 public FailureCallback(ItemsCallback callback){
 this.callback=callback;
 }

 @Override
 public final void onFailure(Exception error)
 {
OverlayStateImpl.failWithEmpty(callback,error);
 }

}
