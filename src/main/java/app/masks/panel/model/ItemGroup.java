/*
 * Base class for panel items that hold a list of mask items.
 */
package app.masks.panel.model;

import java.util.List;

public abstract class ItemGroup implements PanelItem {
    public List<MaskItem> masks;

    public ItemGroup(List<MaskItem> masks) {
        this.masks = masks;
    }
}
