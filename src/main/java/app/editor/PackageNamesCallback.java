/*
 * Completion listener for a Play services Task; onComplete fires whether the task succeeded or
 * failed, so onPackageNamesLoaded on the overlay receives failed tasks as well as successful ones,
 * with the stored callback.
 */
package app.editor;

import app.main.OverlayState.ItemsCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class PackageNamesCallback implements OnCompleteListener{

 private final OverlayStateImpl overlay;
 private final ItemsCallback callback;

 public PackageNamesCallback(OverlayStateImpl overlay,ItemsCallback callback){
 this.overlay=overlay;
 this.callback=callback;
 }

 @Override
 public final void onComplete(Task result)
 {
overlay.onPackageNamesLoaded(callback,result);
 }

}
