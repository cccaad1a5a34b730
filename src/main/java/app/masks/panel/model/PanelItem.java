/*
 * Common type for panel rows, each reporting its ItemType, which decides its view.
 */
package app.masks.panel.model;

public interface PanelItem {

    ItemType getType();
}
