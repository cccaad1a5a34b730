/*
 * Failure half of the discover query: the exception is printed to the log and the callback then
 * receives null, which callers must tell apart from an empty list.
 */
package app.editor;

import com.google.android.gms.tasks.OnFailureListener;

import app.DiscoverRepository;

/**
 * A failed load hands null to the callback.
 */
public final class DiscoverLoadFailureListener implements OnFailureListener {
    private final DiscoverRepository.Callback callback;

    public DiscoverLoadFailureListener(DiscoverRepository.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        callback.onLoaded(null);
    }
}
