package app.click;

import b.k.h.e_2;

/**
 * Holds a click target together with the position of the bound item.
 */
public final class ItemClickBinding implements e_2 {

    public final ItemClickTarget target;
    public final int position;


    /**
     * The position is fixed at creation and cannot change, since the field is final.
     */
    public ItemClickBinding(ItemClickTarget target, int position) {
        this.target = target;
        this.position = position;
    }


    // Interface Types:


    public interface ItemClickTarget {}
}
