package app.editor;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.main.OverlayState;
import app.model2.MediaEntry;

/**
 * Loads the media entries for the overlay through play-services tasks and keeps the last list
 * that arrived, so a later failure can still answer with it.
 */
public class OverlayStateImpl implements OverlayState {

    /**
     * Replaced only by a successful non-null result; failures never clear it.
     */
    public List<MediaEntry> cached;

    /**
     * A failed load answers with the list cached from an earlier load, or with an empty list.
     */
    public void deliverCached(ItemsCallback callback, Exception error) {
        if (cached != null) {
            callback.onItemsLoaded(cached);
        } else {
            failWithEmpty(callback, error);
        }
    }

    /**
     * The error is ignored, so callers only ever see an empty list, never an exception.
     */
    public static void failWithEmpty(ItemsCallback callback, Exception error) {
        callback.onItemsLoaded(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public void deliverResult(ItemsCallback callback, Task task) {
        // A successful task with a null result takes the failure path.
        if (task.isSuccessful() && task.getResult() != null) {
            cached = (List<MediaEntry>) task.getResult();
            callback.onItemsLoaded(cached);
        } else {
            deliverCached(callback, task.getException());
        }
    }

    public void onPackageNamesLoaded(ItemsCallback callback, Task task) {
        deliverResult(callback, task);
    }
}
