/*
 * Panel item of EXPAND type for a mask type. One constructor wraps the given mask items, and the
 * other starts empty with an image resource to show in their place.
 */
package app.masks.panel.model;

import c.g.a.masks.MaskType;

import java.util.ArrayList;
import java.util.List;

public class ExpandGroup extends ItemGroup {
    public MaskType group;
    public int imageRes;

    public ExpandGroup(MaskType type, List<MaskItem> masks) {
        super(masks);
        group = type;
    }

    public ExpandGroup(int imageRes, MaskType type) {
        super(new ArrayList<MaskItem>());
        group = type;
        this.imageRes = imageRes;
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPAND;
    }
}
