// Stands in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
// which is not served: remembers the listener a binding put on a view, so that it can be replaced.
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    /**
     * Keeps listener as the one tracked on view under listenerResourceId and returns the one tracked
     * there before (null if none), which the caller removes from the view.
     */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T previous = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return previous;
    }
}
