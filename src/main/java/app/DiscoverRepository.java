package app;

import java.util.List;

/**
 * Source of the discover feed.
 */
public interface DiscoverRepository {

    /**
     * Receivers must treat a null list as a failed load, not as an empty feed.
     */
    interface Callback {
        /**
         * Gets the loaded items, or null when loading failed.
         */
        void onLoaded(List list);
    }
}
