/*
 * Receives the tapped panel item and its adapter position from holders.
 */
package app.masks.panel;

import app.masks.panel.model.PanelItem;

public interface ItemActionCallback {
    void onItemAction(PanelItem item, int position);
}
