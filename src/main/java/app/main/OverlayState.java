/*
 * Declares only a nested callback that receives loaded MediaEntry lists.
 */
package app.main;

import app.model2.MediaEntry;

import java.util.List;

public interface OverlayState
{
    interface ItemsCallback
    {
        void onItemsLoaded(List<MediaEntry> items);
    }
}
