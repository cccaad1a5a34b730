/*
 * Panel item of FOLD type holding a mask type and its mask items.
 */
package app.masks.panel.model;

import c.g.a.masks.MaskType;

import java.util.List;

public class FoldGroup extends ItemGroup {

    public MaskType group;

    public FoldGroup(MaskType group, List<MaskItem> masks) {
        super(masks);
        this.group = group;
    }

    @Override
    public ItemType getType() {
        return ItemType.FOLD;
    }
}
