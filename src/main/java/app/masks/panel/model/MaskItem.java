/*
 * Panel item for one mask, with its position in its group and the number shown after its type
 * code.
 */
package app.masks.panel.model;

import c.g.a.masks.Mask;

public class MaskItem implements PanelItem {
    public Mask mask;
    public MaskPosition position;
    public int number;

    public MaskItem(Mask mask, MaskPosition position, int number) {
        this.mask = mask;
        this.number = number;
        this.position = position;
    }

    @Override
    public ItemType getType() {
        return ItemType.MASK;
    }
}
